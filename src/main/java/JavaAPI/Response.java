package JavaAPI;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The gateway's reply: one receipt for each transaction of the request.
 */
public class Response
{
    private List receipts = new ArrayList();

    /**
     * Reads a reply of the form &lt;response&gt;&lt;receipt&gt;...&lt;/receipt&gt;...&lt;/response&gt;.
     * @throws XMLableException when the reply is not XML
     */
    public Response(InputStream in) throws IOException, XMLableException
    {
        XMLable[] rs = XMLable.parse(new String(in.readAllBytes(), "UTF-8")).getChildren();
        for (int i = 0; i < rs.length; i++)
        {
            if (!rs[i].getElementName().equals("receipt"))
                continue;
            // Simple children give their text; an element such as BankTotals is kept whole.
            Map m = new Hashtable();
            XMLable[] fields = rs[i].getChildren();
            for (int j = 0; j < fields.length; j++)
                m.put(fields[j].getElementName(), rs[i].get(fields[j].getElementName()));
            receipts.add(new Receipt(m));
        }
    }

    /**
     * Returns the receipts in the order of the reply.
     */
    public Receipt[] getReceipts()
    {
        return((Receipt[])receipts.toArray(new Receipt[receipts.size()]));
    }
}
