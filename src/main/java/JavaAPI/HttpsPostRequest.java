package JavaAPI;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Hashtable;
import java.util.Map;

/**
 * 
 * 
 * 
 * 
 * The HttpsPostRequest Class is an implementation of Request that posts XML
 * requests to the API server and receives the XML responses through HTTPS.
 * 
 * 
 * The caller would construct an HttpsPostRequest object and then use the
 * getReceipt method to check the results.
 * 
 * The only response checking done here has to do with global errors, such as
 * time out, parsing fails.
 * 
 * 
 * 
 */

public class HttpsPostRequest extends Request
{

	/**
	 * The URL is always built from this scheme and port 443 plus the host given by the caller.
	 * Only the path differs between constructors.
	 */
	private static final String MONERIS_PROTOCOL = "https";
	private static final int MONERIS_PORT = 443;
	private String MONERIS_FILE = "/gateway2/servlet/MpgRequest";

	private static final String API_VERSION = "MPG Version 2.02 (java:cavv)";
	private static final String CLIENT_TIMEOUT = "30";

	/**
	 * doRequest fills these during construction. When it finishes, either response is set, or
	 * inError is true and errorMessage is set. It never sets both.
	 */
	String host = null;
	Response response = null;
	boolean inError = false;
	String errorMessage = null;
	boolean reTry = false;
	boolean proxySet = false;
	String proxyHost = null;
	String proxyPort = null;
	URLStreamHandler handler;
	URL gate;

	/**
	 * 
	 * 
	 * 
	 * HttpsPostRequest Constructor - invokes the parent class constructor and
	 * actually does the https transaction. The response will be in some way
	 * embedded within the receipt. If the transaction generated a global error,
	 * that error can be detected by analyzing the receipt.
	 * 
	 * 
	 * 
	 * @param host
	 *            the host name of the server the request is posted to
	 * @param storeId
	 *            the client store ID
	 * @param apiToken
	 *            the client api token
	 * @param body
	 *            the XML transaction to be sent
	 * @param sslHandler
	 *            a URLStreamHandler object to be used, needed by the JSSE.
	 * 
	 */
	public HttpsPostRequest( String host , String storeId , String apiToken , XMLable body ,
	        URLStreamHandler sslHandler )
	{
		// Every constructor sends the request before it returns, so a new object already holds the
		// outcome. Failures are recorded, not thrown.
		super(storeId, apiToken, body);
		this.host = host;
		// When a handler is given, the URL uses it instead of the JVM default handler for https.
		this.handler = sslHandler;
		doRequest();
	}

	public HttpsPostRequest( String host , String storeId , String apiToken , XMLable body )
	{
		super(storeId, apiToken, body);
		this.host = host;
		doRequest();
	}

	public HttpsPostRequest( String host , String storeId , String apiToken ,
	        XMLable bodies[] )
	{
		super(storeId, apiToken, bodies);
		this.host = host;
		doRequest();
	}

	/**
	 * 
	 * HttpsPostRequest Constructor - invokes the parent class constructor and
	 * actually does the https transaction. The response will be in some way
	 * embedded within the receipt. If the transaction generated a global error,
	 * that error can be detected by analyzing the receipt.
	 * 
	 * @param storeId
	 *            the client store ID
	 * @param apiToken
	 *            the client API token
	 * @param body
	 *            the XML transaction to be sent
	 * @param retry
	 *            if retry is true will use special a servlet designed to
	 *            process retries
	 * 
	 */
	public HttpsPostRequest( String host , String storeId , String apiToken , XMLable body ,
	        String retry )
	{
		super(storeId, apiToken, body);
		this.host = host;
		// Only a case-insensitive "true" turns retry on. Null or any other text leaves it off.
		if ( retry != null && retry.equalsIgnoreCase("true") )
		{
			this.reTry = true;
			MONERIS_FILE = "/level23/retryservlet";
		}
		else
		{
			this.reTry = false;
		}
		doRequest();
	}

	/**
	 * 
	 * HttpsPostRequest Constructor - invokes the parent class constructor and
	 * actually does the https transaction. The response will be in some way
	 * embedded within the receipt. If the transaction generated a global error,
	 * that error can be detected by analyzing the receipt.
	 * 
	 * 
	 * @param storeId
	 *            the client store ID
	 * @param apiToken
	 *            the client API token
	 * @param body
	 *            the XML transaction to be sent
	 * @param proxyHost
	 *            the hostname of the https proxy
	 * @param proxyPort
	 *            the port of the https proxy
	 */
	public HttpsPostRequest( String host , String storeId , String apiToken , XMLable body ,
	        String proxyHost , String proxyPort )
	{
		super(storeId, apiToken, body);
		this.host = host;
		this.proxySet = true;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		doRequest();
	}

	/**
	 * 
	 * 
	 * The doRequest method is used in the HttpsPostRequest Class to do some
	 * exception handling but also do the parsing of the response into a
	 * Response object. It also does the transmission of the XML to the
	 * server---that happens in doXML.
	 * 
	 * 
	 */
	void doRequest()
	{
		try
		{
			// handler is null for every constructor except the one that takes a URLStreamHandler.
			if ( handler != null )
			{
				gate = new URL(MONERIS_PROTOCOL, host, MONERIS_PORT, MONERIS_FILE,handler);
			}else{
				gate = new URL(MONERIS_PROTOCOL, host, MONERIS_PORT, MONERIS_FILE);
			}
			// With proxySet, the connection goes through the caller's HTTP proxy.
			URLConnection c = proxySet ? gate.openConnection(new Proxy(Proxy.Type.HTTP,
			        new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort)))) : gate.openConnection();
			// Output must be enabled before getOutputStream is called, or URLConnection refuses to
			// write a body. For HTTP this also makes the request a POST.
			c.setDoOutput(true);
			c.setUseCaches(false);
			// Request properties must be set before getOutputStream connects. Setting them
			// afterwards throws IllegalStateException.
			c.setRequestProperty("Content-Type",
			        "application/x-www-form-urlencoded");
			c.setRequestProperty("User-Agent", API_VERSION);
			c.setRequestProperty("Timeout", CLIENT_TIMEOUT);

			DataOutputStream ostream = new DataOutputStream(
			        c.getOutputStream());
			// The body is written and the stream closed before getInputStream, which sends the
			// request and waits for the reply.
			this.doXml(ostream);
			ostream.flush();
			ostream.close();

			InputStream istream = c.getInputStream();
			// The reply is parsed here. If it fails to parse, control goes to a catch block below
			// and response stays null.
			this.response = new Response(istream);
		}
		catch ( MalformedURLException e )
		{
			// MalformedURLException extends IOException, so this handler must stay above the
			// IOException one to keep its own message.
			this.inError = true;
			this.errorMessage = (new StringBuffer("Bad URL: ")).append(
			        e.getMessage()).toString();
		}
		catch ( IOException e )
		{
			this.inError = true;
			this.errorMessage = (new StringBuffer("Input/Output Error: "))
			        .append(e.getMessage()).toString();
		}
		catch ( XMLableException e )
		{
			this.inError = true;
			this.errorMessage = (new StringBuffer(
			        "XML Parse Error in Response: ")).append(e.getMessage())
			        .toString();
		}
		catch ( Exception e )
		{
			// Any other exception is caught here, so the request never throws out of the
			// constructor. An exception with no message gives "Unknown Error: null".
			this.inError = true;
			this.errorMessage = (new StringBuffer("Unknown Error: ")).append(
			        e.getMessage()).toString();
		}

	}

	/**
	 * 
	 * 
	 * getGlobalErrorReceipt simply generates the global error reciept for use
	 * by getReceipt.
	 */
	private Receipt getGlobalErrorReceipt()
	{
		// Hashtable rejects null values, which is why empty fields hold the text "null".
		// errorMessage is never null here, because every path that sets inError also sets it.
		Map r = new Hashtable();

		r.put("ReceiptId", "Global Error Receipt");
		r.put("ReferenceNum", "null");
		r.put("ResponseCode", "null");
		r.put("ISO", "null");
		r.put("AuthCode", "null");
		r.put("TransTime", "null");
		r.put("TransDate", "null");
		r.put("TransType", "null");
		r.put("Complete", "false");
		r.put("Message", errorMessage);
		r.put("TransAmount", "null");
		r.put("CardType", "null");
		r.put("TransID", "null");
		r.put("TimedOut", "null");
		r.put("BankTotals", "null");
		r.put("Ticket", "null");

		return (new Receipt(r));
	}

	/**
	 * 
	 * 
	 * 
	 * 
	 * getReceipt get the receipt from an HttpsPostRequest object.
	 * 
	 * Simply turns to array of receipts that is part of the response into just
	 * one receipt, since only one receipt might ever come out of this object.
	 */
	public Receipt getReceipt()
	{
		// When inError is false, doRequest completed and response is set.
		if ( inError )
		{
			return (this.getGlobalErrorReceipt());
		}
		Receipt[] rArray = response.getReceipts();
		// Only the first receipt is returned. An empty receipt array would throw
		// ArrayIndexOutOfBoundsException here.
		return (rArray[0]);
	}
}
