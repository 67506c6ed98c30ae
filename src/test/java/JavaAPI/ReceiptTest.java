/*
 * Builds Response objects from in-memory XML and checks what the receipts report: plain fields,
 * bank totals looked up by ECR and card type, escaped text, and refusal of a reply that is not
 * XML. Bank totals are read through BankTotals from the element Receipt keeps whole.
 */
package JavaAPI;

import static org.junit.Assert.*;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The reading of replies: receipts and bank totals from the gateway's XML.
 */
public class ReceiptTest
{
    static Response response(String xml) throws Exception
    {
        return new Response(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    /**
     * The tests do not rely on the order of ECRs and card types, so both lists are sorted before
     * they are compared.
     */
    static List sorted(Iterator i)
    {
        List l = new ArrayList();
        while (i.hasNext())
            l.add(i.next());
        Collections.sort(l);
        return l;
    }

    static String card(String type, String purchaseCount, String purchaseAmount)
    {
        // Each card carries a fixed Refund of count 1 and amount 500, and no Correction element;
        // the test expects the correction values to read "0".
        return "<Card><CardType>" + type + "</CardType><Purchase><Count>" + purchaseCount + "</Count><Amount>"
                + purchaseAmount + "</Amount></Purchase><Refund><Count>1</Count><Amount>500</Amount></Refund></Card>";
    }

    @Test
    public void bankTotalsOfABatchClose() throws Exception
    {
        // The newlines and spaces between elements are text nodes, not elements, so they do not
        // become receipt fields.
        Response r = response("<response>\n <receipt>\n  <ReceiptId>Batch</ReceiptId><TransType>batchclose</TransType>"
                + "<BankTotals><ECR><term_id>66002173</term_id><closed>true</closed>" + card("V", "3", "1500")
                + card("M", "2", "900") + "</ECR><ECR><term_id>66002174</term_id><closed>false</closed></ECR>"
                + "</BankTotals></receipt>\n</response>");
        Receipt receipt = r.getReceipts()[0];
        assertEquals("Batch", receipt.getReceiptId());
        assertEquals("batchclose", receipt.getTransType());
        assertNull(receipt.getAuthCode());
        BankTotals t = receipt.getBankTotals();
        assertEquals(List.of("66002173", "66002174"), sorted(t.getEcrs()));
        assertEquals(List.of("M", "V"), sorted(t.getCardTypes("66002173")));
        assertTrue(t.batchClosedOkay("66002173"));
        assertFalse(t.batchClosedOkay("66002174"));
        assertEquals("3", t.getPurchaseCount("66002173", "V"));
        assertEquals("900", t.getPurchaseAmount("66002173", "M"));
        assertEquals("1", t.getRefundCount("66002173", "M"));
        assertEquals("500", t.getRefundAmount("66002173", "V"));
        assertEquals("0", t.getCorrectionCount("66002173", "V"));
        assertEquals("0", t.getCorrectionAmount("66002173", "V"));
        // A card type missing under an ECR, and an ECR missing altogether, both read as "0" rather
        // than null.
        assertEquals("0", t.getPurchaseCount("66002173", "AX"));
        assertEquals("0", t.getPurchaseCount("99999999", "V"));
    }

    @Test
    public void oneReceiptPerTransactionInOrder() throws Exception
    {
        // The BankTotals element here holds only text, so XMLable.get returns a String.
        // getBankTotals then fails its instanceof XMLable check and returns null. The parser turns
        // &amp; into &.
        Receipt[] rs = response("<response><receipt><ReceiptId>a</ReceiptId><Message>A &amp; B</Message>"
                + "<BankTotals>null</BankTotals></receipt><receipt><ReceiptId>b</ReceiptId></receipt></response>")
                .getReceipts();
        assertEquals(2, rs.length);
        assertEquals("a", rs[0].getReceiptId());
        assertEquals("A & B", rs[0].getMessage());
        assertNull(rs[0].getBankTotals());
        assertEquals("b", rs[1].getReceiptId());
    }

    @Test(expected = XMLableException.class)
    public void aReplyThatIsNotXmlIsRefused() throws Exception
    {
        response("Service Unavailable");
    }

    @Test
    public void escapedTextReadsBackAsWritten() throws Exception
    {
        XMLable x = new XMLable("note", 0);
        // set wraps the String in a simple element; toXml escapes &, < and >, and parse turns them
        // back into the original text.
        x.set("text", "a<b & c>d");
        assertEquals("<note><text>a&lt;b &amp; c&gt;d</text></note>", x.toXml());
        assertEquals("a<b & c>d", XMLable.parse(x.toXml()).getField("text"));
    }
}
