/*
 * Stand-in for the payment gateway, a billing service that is not rebuilt here: it lets the library
 * post for real on this machine. It serves HTTPS on port 443 of the loopback address, on every path,
 * prints the path and the request that it receives, and answers one receipt for each transaction,
 * computed from what it was sent. As a billing stand-in it approves nothing: every receipt is DECLINED.
 * Its key pair is made with keytool when it starts, in target/gateway.p12 (password changeit),
 * which a caller uses as its trust store. Start it, as root, with: java stubs/Gateway.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Set;
import java.util.TreeSet;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class Gateway
{
    static final String STORE = "target/gateway.p12", PASSWORD = "changeit";
    static final String[] KEYS = { "ReceiptId", "ReferenceNum", "ResponseCode", "ISO", "AuthCode", "TransTime",
        "TransDate", "TransType", "Complete", "Message", "TransAmount", "CardType", "TransID", "TimedOut",
        "BankTotals", "Ticket" };
    /** The card types of every transaction sent since the start. */
    static final Set<String> cardTypes = new TreeSet<>();

    public static void main(String[] args) throws Exception
    {
        File store = new File(STORE);
        store.delete();
        store.getParentFile().mkdirs();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "gateway", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-validity", "30", "-keystore", STORE, "-storepass", PASSWORD).inheritIO().start();
        if (keytool.waitFor() != 0)
            throw new IllegalStateException("keytool failed");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(store, PASSWORD.toCharArray()), PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Gateway::handle);
        server.start();
        System.out.println("Gateway stand-in on https://localhost:443, trust store " + STORE);
    }

    static void handle(HttpExchange ex) throws IOException
    {
        String request = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
        System.out.println(ex.getRequestURI().getPath() + " " + request);
        StringBuilder reply = new StringBuilder("<response>");
        int status = 200;
        try
        {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(request))).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element && !n.getNodeName().equals("store_id") && !n.getNodeName().equals("api_token"))
                    reply.append(receipt((Element)n));
        }
        catch (Exception e)
        {
            status = 400;
        }
        byte[] body = reply.append("</response>").toString().getBytes("UTF-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** The receipt of one transaction: what it was sent, declined. */
    static String receipt(Element t)
    {
        String pan = field(t, "pan"), amount = field(t, "amount");
        char first = pan == null || pan.isEmpty() ? ' ' : pan.charAt(0);
        String card = first == '4' ? "V" : first == '5' ? "M" : first == '3' ? "AX" : null;
        if (card != null)
            cardTypes.add(card);
        StringBuilder r = new StringBuilder("<receipt>");
        for (String key : KEYS)
        {
            String value = switch (key)
            {
                case "ReceiptId" -> escape(field(t, "order_id"));
                case "ResponseCode" -> "481";
                case "TransType" -> t.getTagName();
                case "Complete" -> "true";
                case "Message" -> "DECLINED";
                case "TransAmount" -> escape(amount != null ? amount : field(t, "comp_amount"));
                case "CardType" -> card;
                case "BankTotals" -> t.getTagName().equals("batchclose") ? bankTotals(field(t, "ecr_number")) : null;
                default -> null;
            };
            r.append('<').append(key).append('>').append(value).append("</").append(key).append('>');
        }
        return r.append("</receipt>").toString();
    }

    /** One closed ECR with every card type seen, all totals 0 since nothing was approved. */
    static String bankTotals(String ecr)
    {
        StringBuilder b = new StringBuilder("<ECR><term_id>" + escape(ecr) + "</term_id><closed>true</closed>");
        for (String card : cardTypes)
        {
            b.append("<Card><CardType>").append(card).append("</CardType>");
            for (String txn : new String[] { "Purchase", "Refund", "Correction" })
                b.append('<').append(txn).append("><Count>0</Count><Amount>0</Amount></").append(txn).append('>');
            b.append("</Card>");
        }
        return b.append("</ECR>").toString();
    }

    /** The text of the transaction's child of that name, or null. */
    static String field(Element t, String name)
    {
        for (Node n = t.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeName().equals(name))
                return n.getTextContent();
        return null;
    }

    static String escape(String s)
    {
        return s == null ? null : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
