package JavaAPI;

import JavaAPI.xmlable.XMLable;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A request to the gateway: the store's credentials and the transactions it carries.
 */
public class Request
{
    private String storeId;
    private String apiToken;
    private XMLable[] bodies;

    /**
     * @param storeId  the client store ID
     * @param apiToken the client API token
     * @param body     the transaction to be sent
     */
    public Request(String storeId, String apiToken, XMLable body)
    {
        this(storeId, apiToken, new XMLable[] { body });
    }

    /**
     * @param storeId  the client store ID
     * @param apiToken the client API token
     * @param bodies   the transactions to be sent, in order
     */
    public Request(String storeId, String apiToken, XMLable[] bodies)
    {
        this.storeId = storeId;
        this.apiToken = apiToken;
        this.bodies = bodies;
    }

    /**
     * Writes the request document, each transaction in order.
     */
    public void doXml(DataOutputStream out) throws IOException
    {
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\"?><request>");
        sb.append(XMLable.makeSimpleElement("store_id", storeId).toXml());
        sb.append(XMLable.makeSimpleElement("api_token", apiToken).toXml());
        for (int i = 0; i < bodies.length; i++)
            sb.append(bodies[i].toXml());
        out.write(sb.append("</request>").toString().getBytes("UTF-8"));
    }
}
