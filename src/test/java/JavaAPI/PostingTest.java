/*
 * Starts two HTTP servers on loopback, one standing as the gateway and one as a proxy, and records
 * the path and body of every request they receive. Every https URL is redirected to the gateway's
 * port by Local: either an instance passed to a request constructor, or the one installed once for
 * the JVM through the URL stream handler factory. Each test constructs requests, then compares the
 * recorded servlet paths and bodies and the parsed receipt. The servers and handler are static and
 * shared by all tests, so clear() resets their records and the reply before each test.
 */
package JavaAPI;

import static org.junit.Assert.*;

import JavaAPI.xmlable.XMLable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Posting with HttpsPostRequest and L23HttpsPostRequest to a server on a loopback port.
 * https URLs are opened as http on that port, with the same path: through a caller's handler, or,
 * for the constructors that use the default handler, through the handler factory set here.
 */
public class PostingTest
{
    /**
     * Binding the servers and rewriting the URLs both use this one address, so the rewritten
     * connections reach the servers.
     */
    static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();
    /**
     * The reply holds two receipts; the tests expect getReceipt to return the first one, ord-1.
     */
    static final String REPLY = "<response><receipt><ReceiptId>ord-1</ReceiptId><ResponseCode>027</ResponseCode>"
            + "<Message>APPROVED</Message><CardType>V</CardType></receipt>"
            + "<receipt><ReceiptId>ord-2</ReceiptId></receipt></response>";

    /** Records the path and body of each request and answers with reply. */
    static class Recorder implements HttpHandler
    {
        /**
         * Entries are appended in arrival order, one per request, so a test can check the servlet
         * path of each request it sent.
         */
        List<String> paths = new ArrayList<>();
        List<String> bodies = new ArrayList<>();
        /**
         * A test can replace the reply with text that is not XML; clear() restores this one before
         * the next test.
         */
        String reply = REPLY;
        int port;

        Recorder() throws IOException
        {
            HttpServer s = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
            // The context "/" matches every path, so the request is recorded whichever servlet
            // path it names.
            s.createContext("/", this);
            s.start();
            port = s.getAddress().getPort();
        }

        public void handle(HttpExchange ex) throws IOException
        {
            paths.add(ex.getRequestURI().getPath());
            // The body is read in full before the reply is sent.
            bodies.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] b = reply.getBytes("UTF-8");
            // The length is given up front, so the reply is sent with a fixed length rather than
            // chunked.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        }
    }

    /** Opens an https URL as http on a loopback port, with the same path. */
    static class Local extends URLStreamHandler
    {
        int port;

        Local(int port)
        {
            this.port = port;
        }

        protected URLConnection openConnection(URL u) throws IOException
        {
            // Only the path and query from getFile are kept; the original host, such as
            // gateway.test, is never resolved.
            return new URL("http", LOOPBACK, port, u.getFile()).openConnection();
        }

        protected URLConnection openConnection(URL u, Proxy p) throws IOException
        {
            // With a proxy, the rewritten connection goes through it, which is how the proxy
            // recorder sees the paths while the gateway sees none.
            return new URL("http", LOOPBACK, port, u.getFile()).openConnection(p);
        }
    }

    static Recorder gateway, proxy;
    static Local handler;

    @BeforeClass
    public static void startServers() throws IOException
    {
        gateway = new Recorder();
        proxy = new Recorder();
        handler = new Local(gateway.port);
        // The JVM accepts a factory only once, and a second call throws an Error, hence
        // @BeforeClass. Returning null for other protocols keeps their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? handler : null);
    }

    @Before
    public void clear()
    {
        gateway.paths.clear();
        gateway.bodies.clear();
        // Resets the reply that the error test replaces with non-XML text.
        gateway.reply = REPLY;
        proxy.paths.clear();
    }

    static CavvPurchase purchase(String orderId)
    {
        return new CavvPurchase(orderId, "1.00", "4242424242424242", "2512", "cavv");
    }

    @Test
    public void postsOneOrSeveralTransactionsAndReadsTheReceipt()
    {
        Receipt r = new HttpsPostRequest("gateway.test", "store1", "token1", purchase("ord-1"), handler).getReceipt();
        assertEquals(List.of("/gateway2/servlet/MpgRequest"), gateway.paths);
        assertEquals(TransactionTest.HEAD + purchase("ord-1").toXml() + "</request>", gateway.bodies.get(0));
        assertEquals("ord-1", r.getReceiptId());
        assertEquals("027", r.getResponseCode());
        assertEquals("APPROVED", r.getMessage());
        assertEquals("V", r.getCardType());

        // Both bodies go into a single request document in array order; it is the second request
        // of this test, so its body is at index 1.
        r = new HttpsPostRequest("gateway.test", "store1", "token1",
                new XMLable[] { purchase("ord-1"), new BatchClose("66002173") }).getReceipt();
        assertEquals(TransactionTest.HEAD + purchase("ord-1").toXml() + "<batchclose><ecr_number>66002173"
                + "</ecr_number></batchclose></request>", gateway.bodies.get(1));
        assertEquals("ord-1", r.getReceiptId());
    }

    @Test
    public void retryGoesToTheRetryServletForThatRequestAlone()
    {
        // With "TRUE" as the last argument the request goes to the retry servlet. The following
        // request without it goes back to the usual path, so retry applies to one request only.
        new HttpsPostRequest("gateway.test", "store1", "token1", purchase("ord-1"), "TRUE");
        new HttpsPostRequest("gateway.test", "store1", "token1", purchase("ord-2"));
        assertEquals(List.of("/level23/retryservlet", "/gateway2/servlet/MpgRequest"), gateway.paths);
    }

    @Test
    public void proxyConstructorsPostThroughTheProxy()
    {
        String port = String.valueOf(proxy.port);
        // The proxy host and port are given as strings. Both this request and the L23 one reach
        // the proxy recorder, and the gateway records nothing.
        Receipt r = new HttpsPostRequest("gateway.test", "store1", "token1", purchase("ord-1"), LOOPBACK, port)
                .getReceipt();
        new L23HttpsPostRequest("gateway.test", "store1", "token1", new AXRefund("ord-1", "1.00", "1-0", null),
                LOOPBACK, port);
        assertEquals(List.of("/gateway2/servlet/MpgRequest", "/level23/axlevel23servlet"), proxy.paths);
        assertEquals(List.of(), gateway.paths);
        assertEquals("ord-1", r.getReceiptId());
    }

    @Test
    public void level23RequestsGoToTheServletOfTheirType()
    {
        // Expected routing: an AX transaction alone, or an array of AX transactions only, goes to
        // the AX level23 servlet. An MC transaction, or an array mixing AX and MC, goes to the
        // level23 servlet. A BatchClose goes to the standard servlet even through
        // L23HttpsPostRequest.
        AXCompletion ax = new AXCompletion("ord-1", "1.00", "1-0", null);
        MCCompletion mc = new MCCompletion("ord-2", "1.00", "2-0", "7");
        Receipt r = new L23HttpsPostRequest("gateway.test", "store1", "token1", ax, handler).getReceipt();
        new L23HttpsPostRequest("gateway.test", "store1", "token1", mc);
        new L23HttpsPostRequest("gateway.test", "store1", "token1", new BatchClose("66002173"));
        AXRefund refund = new AXRefund("ord-3", "1.00", "3-0", null);
        new L23HttpsPostRequest("gateway.test", "store1", "token1", new XMLable[] { refund, ax });
        new L23HttpsPostRequest("gateway.test", "store1", "token1", new XMLable[] { ax, mc });
        assertEquals(List.of("/level23/axlevel23servlet", "/level23/level23servlet", "/gateway2/servlet/MpgRequest",
                "/level23/axlevel23servlet", "/level23/level23servlet"), gateway.paths);
        assertEquals(TransactionTest.HEAD + ax.toXml() + "</request>", gateway.bodies.get(0));
        assertEquals(TransactionTest.HEAD + refund.toXml() + ax.toXml() + "</request>", gateway.bodies.get(3));
        assertEquals("ord-1", r.getReceiptId());
    }

    @Test
    public void unreachableGatewayOrAReplyThatIsNotXmlGivesTheGlobalErrorReceipt() throws IOException
    {
        // Opening and then closing a socket on a free port leaves a port with no listener, so the
        // connection is refused.
        int closed;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            closed = s.getLocalPort();
        }
        // The refused connection gives the global error receipt, with Complete "false", an
        // "Input/Output Error: " message and no bank totals.
        Receipt r = new HttpsPostRequest("gateway.test", "store1", "token1", purchase("ord-1"), new Local(closed))
                .getReceipt();
        assertEquals("Global Error Receipt", r.getReceiptId());
        assertEquals("false", r.getComplete());
        assertTrue(r.getMessage(), r.getMessage().startsWith("Input/Output Error: "));
        assertNull(r.getBankTotals());

        // A reply that is not XML gives the global error receipt with an "XML Parse Error in
        // Response: " message.
        gateway.reply = "Service Unavailable";
        r = new L23HttpsPostRequest("gateway.test", "store1", "token1", new MCCompletion("o", "1", "2", "7"), handler)
                .getReceipt();
        assertEquals("Global Error Receipt", r.getReceiptId());
        assertTrue(r.getMessage(), r.getMessage().startsWith("XML Parse Error in Response: "));
    }
}
