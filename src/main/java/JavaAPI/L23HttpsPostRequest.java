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
 * The L23HttpsPostRequest Class is an implementation of Request that posts XML
 * requests to the API server and receives the XML responses through HTTPS.
 * 
 * The caller would construct an L23HttpsPostRequest object and then use the
 * getReceipt method to check the results.
 * 
 * The only response checking done here has to do with global errors, such as
 * time out, parsing fails.
 * 
 * 
 */

public class L23HttpsPostRequest extends Request {

	/**
	 * Scheme and port are fixed. The path in MONERIS_FILE is chosen per object from the
	 * transaction type.
	 */
	private static final String MONERIS_PROTOCOL = "https";
	private static final int MONERIS_PORT = 443;
	/**
	 * This default path is kept when the transaction type matches neither list in the constructor.
	 * It is an instance field, so the path chosen applies only to this object.
	 */
	private String MONERIS_FILE = "/level23/level23servlet";

	/**
	 * Sent as the User-Agent header on every request.
	 */
	private static final String API_VERSION = "MPG Version 2.0511 (Java:L23Amex)";
	private static final String CLIENT_TIMEOUT = "30";

	/**
	 * doRequest fills these during construction. After a successful pass, response is set. On
	 * failure, inError is true and errorMessage holds the reason.
	 */
	String host = null;
	Response response = null;
	boolean inError = false;
	String errorMessage = null;
	boolean proxySet = false;
	String proxyHost = null;
	String proxyPort = null;
	URLStreamHandler handler;
	URL gate;

	/**
	 * 
	 * 
	 * L23HttpsPostRequest Constructor - invokes the parent class constructor
	 * and actually does the https transaction. It uses the getTransactionType
	 * method from Transaction class to determine the type of transaction and
	 * choose the correct servlet to process and connect to it. The response
	 * will be in some way embedded within the receipt. If the transaction
	 * generated a global error, that error can be detected by analyzing the
	 * receipt.
	 * 
	 * @param host
	 *            indicates the server being used may need to be changed if the
	 *            private label host name is not the default
	 * @param storeId
	 *            is the client store ID
	 * @param apiToken
	 *            is the client api token
	 * @param body
	 *            is the XML transaction to be sent
	 */

	public L23HttpsPostRequest(String host, String storeId, String apiToken,
			XMLable body) {
		super(storeId, apiToken, body);
		this.host = host;
		// body must be a Transaction, or this cast throws ClassCastException before any request is
		// made.
		int transType = Transaction.getTransactionType((Transaction) body);
		// Types 17, 18, 19 and 22 go to the gateway2 path, and 27 to 31 go to the axlevel23 path.
		// Any other type keeps the level23servlet default.
		if (transType == 17
				|| transType == 18
				|| transType == 19
				|| transType == 22) {
			MONERIS_FILE = "/gateway2/servlet/MpgRequest";
		} else if (transType == 27
				|| transType == 28
				|| transType == 29
				|| transType == 30
				|| transType == 31)
			MONERIS_FILE = "/level23/axlevel23servlet";
		// The request is sent before the constructor returns. Failures are recorded in inError and
		// errorMessage, not thrown.
		doRequest();
	}

	/**
	 * 
	 * 
	 * L23HttpsPostRequest Constructor - invokes the parent class constructor
	 * and actually does the https transaction. It uses the getTransactionType
	 * method from Transaction class to determine the type of transaction and
	 * choose the correct servlet to process and connect to it. The response
	 * will be in some way embedded within the receipt. If the transaction
	 * generated a global error, that error can be detected by analyzing the
	 * receipt.
	 * 
	 * @param host
	 *            indicates the server being used may need to be changed if the
	 *            private label host name is not the default
	 * @param storeId
	 *            the client store ID
	 * @param apiToken
	 *            the client api token
	 * @param body
	 *            the XML transaction to be sent
	 * @param handler
	 *            the URLStreamHandler used for some JVMs
	 */

	public L23HttpsPostRequest(String host, String storeId, String apiToken,
			XMLable body, URLStreamHandler handler) {
		super(storeId, apiToken, body);
		this.host = host;
		// With a handler, the URL is built through it instead of the JVM default https handler.
		this.handler = handler;
		int transType = Transaction.getTransactionType((Transaction) body);
		if (transType == 17
				|| transType == 18
				|| transType == 19
				|| transType == 22) {
			MONERIS_FILE = "/gateway2/servlet/MpgRequest";
		} else if (transType == 27
				|| transType == 28
				|| transType == 29
				|| transType == 30
				|| transType == 31)
			MONERIS_FILE = "/level23/axlevel23servlet";
		doRequest();
	}
	/**
	 * 
	 * 
	 * L23HttpsPostRequest Constructor - invokes the parent class constructor
	 * and actually does the https transaction. It uses the getTransactionType
	 * method from Transaction class to determine the type of transaction and
	 * choose the correct servlet to process and connect to it. The response
	 * will be in some way embedded within the receipt. If the transaction
	 * generated a global error, that error can be detected by analyzing the
	 * receipt.
	 * 
	 * @param host
	 *            indicates the server being used may need to be changed if the
	 *            private label host name is not the default
	 * @param storeId
	 *            the client store ID
	 * @param apiToken
	 *            the client api token
	 * @param body[]
	 *            the XML transaction array to be sent
	 */

	public L23HttpsPostRequest(String host, String storeId, String apiToken,
			XMLable body[]) {
		super(storeId, apiToken, body);
		this.host = host;
		// body must not be null. Each entry picks the path from its type, so the last entry's path
		// is kept, and doRequest then posts the whole array once.
		for (int i = 0; i < body.length; i++) {
			int transType = Transaction.getTransactionType((Transaction) body[i]);
			if (transType == 17
					|| transType == 18
					|| transType == 19
					|| transType == 22) {
				MONERIS_FILE = "/gateway2/servlet/MpgRequest";
			} else if (transType == 27
					|| transType == 28
					|| transType == 29
					|| transType == 30
					|| transType == 31)
				MONERIS_FILE = "/level23/axlevel23servlet";
			else
				MONERIS_FILE = "/level23/level23servlet";
		}
		doRequest();
	}

	/**
	 * 
	 * L23HttpsPostRequest Constructor - invokes the parent class constructor
	 * and actually does the https transaction. It uses the getTransactionType
	 * method from Transaction class to determine the type of transaction and
	 * choose the correct servlet to process and connect to it. The response
	 * will be in some way embedded within the receipt. If the transaction
	 * generated a global error, that error can be detected by analyzing the
	 * receipt.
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
	 * @param host
	 *            the host address that need to be connect
	 */
	public L23HttpsPostRequest(String host, String storeId, String apiToken,
			XMLable body, String proxyHost, String proxyPort) {
		super(storeId, apiToken, body);
		this.host = host;
		this.proxySet = true;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		// Same routing as the other constructors, except that the last branch sets the default
		// path explicitly.
		int transType = Transaction.getTransactionType((Transaction) body);
		if (transType == 17
				|| transType == 18
				|| transType == 19
				|| transType == 22) {
			MONERIS_FILE = "/gateway2/servlet/MpgRequest";
		} else if (transType == 27
				|| transType == 28
				|| transType == 29
				|| transType == 30
				|| transType == 31)
			MONERIS_FILE = "/level23/axlevel23servlet";
		else
			MONERIS_FILE = "/level23/level23servlet";
		doRequest();
	}

	/**
	 * 
	 * The doRequest method is used in the L23HttpsPostRequest Class to do some
	 * exception handling but also do the parsing of the response into a
	 * Response object. It also does the transmission of the XML to the
	 * server---that happens in doXML.
	 * 
	 * 
	 */
	void doRequest() {
		try {
			if (handler != null) {
				// handler is set only by the constructor that takes a URLStreamHandler.
				gate = new URL(MONERIS_PROTOCOL, host, MONERIS_PORT,
						MONERIS_FILE, handler);
			} else {
				gate = new URL(MONERIS_PROTOCOL, host, MONERIS_PORT,
						MONERIS_FILE);
			}

			// create URL connection
			// With proxySet, the connection goes through the caller's HTTP proxy.
			URLConnection c = proxySet ? gate.openConnection(new Proxy(Proxy.Type.HTTP,
					new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort)))) : gate.openConnection();
			// Output must be enabled before getOutputStream. For an HTTP connection this also
			// makes the request a POST.
			c.setDoOutput(true);
			c.setUseCaches(false);
			// Headers must be set before getOutputStream connects. Setting them later throws
			// IllegalStateException.
			c.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			c.setRequestProperty("User-Agent", API_VERSION);
			c.setRequestProperty("Timeout", CLIENT_TIMEOUT);

			DataOutputStream ostream = new DataOutputStream(
					c.getOutputStream());
			// The body is written and closed before getInputStream, which sends the request and
			// reads the reply.
			this.doXml(ostream);
			ostream.flush();
			ostream.close();

			InputStream istream = c.getInputStream();
			this.response = new Response(istream);

		} catch (MalformedURLException e) {
			// This handler has to stay above the IOException one, because MalformedURLException is
			// a subclass of IOException.
			this.inError = true;
			this.errorMessage = (new StringBuffer("Bad URL: ")).append(
					e.getMessage()).toString();
		} catch (IOException e) {
			this.inError = true;
			this.errorMessage = (new StringBuffer("Input/Output Error: "))
					.append(e.getMessage()).toString();
		} catch (XMLableException e) {
			this.inError = true;
			this.errorMessage = (new StringBuffer(
					"XML Parse Error in Response: ")).append(e.getMessage())
					.toString();
		} catch (Exception e) {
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
	 * getGlobalErrorReceipt simply generates the global error receipt for use
	 * by getReceipt.
	 */
	private Receipt getGlobalErrorReceipt() {
		// Hashtable does not accept null values, so unknown fields carry the text "null".
		// errorMessage is non-null whenever inError is true.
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
	 * getReceipt get the receipt from an L23HttpsPostRequest object.
	 * 
	 * Simply turns to array of receipts that is part of the response into just
	 * one receipt, since only one receipt might ever come out of this object.
	 */
	public Receipt getReceipt() {
		if (inError) {
			return (this.getGlobalErrorReceipt());
		}
		// Only the first receipt is returned. An empty array would throw
		// ArrayIndexOutOfBoundsException.
		Receipt[] rArray = response.getReceipts();
		return (rArray[0]);
	}
}
