package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
* This class is used for extracting a purchase for a Verified by Visa or
* MasterCard SecureCode transaction request.
* <br /><strong>WARNING: A merchant must be certified to use this transaction
* type.  Contact your sales representative for details.</strong><br />
* It is highly recommended that you read the doCAVVPurchase section from
* the complete integration guide in the support section on our web site for more
* information.<P>
*
* @see Transaction
*/


public class CavvPurchase extends Transaction
{
    private XMLable cust_info = null;
    private XMLable avs_info = null;
    private XMLable cvd_info = null;
    private XMLable recur = null;

    /**
    * Constructor for CavvPurchase.
    * @param order_id             An <b>order_id</b> that is unique for the store associated
    *                             with your store account.
    * @param amount               Transaction amount.
    * @param pan                  Credit card number.
    * @param expdate              Expiry date in YYMM format.
    * @param cavv                 The CAVV value (block of 40 hex digits).
    */
	public CavvPurchase(String order_id,
        String amount,
        String pan,
        String expdate,
        String cavv)
    {
		super("cavv_purchase", 0);
		initFirstParams(order_id,amount,pan,expdate,cavv);
	}

    /**
    * Constructor for CavvPurchase.
    * @param order_id             An <b>order_id</b> that is unique for the store associated
    *                             with your store account.
    * @param amount               Transaction amount.
    * @param pan                  Credit card number.
    * @param expdate              Expiry date in YYMM format.
    * @param cavv                 The CAVV value (block of 40 hex digits).
    * @param cust_info            Customer information, or recurring billing information
    *                             if it is not a CustomerInfo.
    */
    public CavvPurchase(String order_id,
    String amount,
    String pan,
    String expdate,
    String cavv,
    XMLable cust_info)
    {
        super("cavv_purchase", 0);
        initFirstParams(order_id,amount,pan,expdate,cavv);
        // Only a CustomerInfo is stored as cust_info. Any other XMLable is stored under recur, and
        // so is null, since null is never an instance.
        if(cust_info instanceof CustomerInfo)
            set("cust_info",cust_info);
        else
            set("recur",cust_info);
    }

    /**
    * Constructor for CavvPurchase.
    * @param order_id             An <b>order_id</b> that is unique for the store associated
    *                             with your store account.
    * @param amount               Transaction amount.
    * @param pan                  Credit card number.
    * @param expdate              Expiry date in YYMM format.
    * @param cavv                 The CAVV value (block of 40 hex digits).
    * @param cust_info            Customer information contained in a valid parameter structure.
    * @param recur                Recurring billing information.
    */
    public CavvPurchase(String order_id,
    String amount,
    String pan,
    String expdate,
    String cavv,
    CustomerInfo cust_info,
    Recur recur)
    {
        // Customer and recurring blocks are stored under their own names, so both can be sent
        // together.
        super("cavv_purchase", 0);
        initFirstParams(order_id,amount,pan,expdate,cavv);
        set("cust_info",cust_info);
        set("recur",recur);
    }

    /**
    * Standard constructor for CavvPurchase.
    * @param xml Construction from existing xml structure (from a database perhaps)
    */
	public CavvPurchase(XMLable xml) throws Exception
    {
		// The stored cavv is treated as Base64 and replaced by the digit string from
		// setDecodedCavvValue. Whatever the decoder throws escapes this constructor.
		super(xml);
        setDecodedCavvValue(xml.getField("cavv"));
	}


    /**
    * Constructor for CavvPurchase.
    * @param order_id             An <b>order_id</b> that is unique for the store associated
    *                             with your store account.
    * @param custId               Customer ID assigned by the merchant.
    * @param amount               Transaction amount.
    * @param pan                  Credit card number.
    * @param expdate              Expiry date in YYMM format.
    * @param cavv                 The CAVV value (block of 40 hex digits).
    */
    
    public CavvPurchase(String order_id,
    String custId,
    String amount,
    String pan,
    String expdate,
    String cavv)
    {
        super("cavv_purchase", 0);
        initFirstParams(order_id,custId,amount,pan,expdate,cavv);
    }
    
    /**
    * Constructor for CavvPurchase.
    * @param order_id             An <b>order_id</b> that is unique for the store associated
    *                             with your store account.
    * @param custId               Customer ID assigned by the merchant.
    * @param amount               Transaction amount.
    * @param pan                  Credit card number.
    * @param expdate              Expiry date in YYMM format.
    * @param cavv                 The CAVV value (block of 40 hex digits).
    * @param cust_info            Customer information, or recurring billing information
    *                             if it is not a CustomerInfo.
    */
    public CavvPurchase(String order_id,
    String custId,
    String amount,
    String pan,
    String expdate,
    String cavv,
    XMLable cust_info)
    {
        super("cavv_purchase", 0);
        initFirstParams(order_id,custId,amount,pan,expdate,cavv);
        // Only a CustomerInfo is stored as cust_info. Any other XMLable is stored under recur, and
        // so is null, since null is never an instance.
        if(cust_info instanceof CustomerInfo)
            set("cust_info",cust_info);
        else
            set("recur",cust_info);
    }
    
    /**
    * Constructor for CavvPurchase with both customer and recurring billing information.
    */
    public CavvPurchase(String order_id,
    String custId,
    String amount,
    String pan,
    String expdate,
    String cavv,
    CustomerInfo cust_info,
    Recur recur)
    {
        super("cavv_purchase", 0);
        initFirstParams(order_id,custId,amount,pan,expdate,cavv);
        set("cust_info",cust_info);
        set("recur",recur);
    }
    
	/**
	 * Shared by the constructors without a customer id. No cust_id entry is written.
	 */
	private void initFirstParams(String order_id,
    String amount,
    String pan,
    String expdate,
    String cavv)
    {
		set("order_id",order_id);
		set("amount",amount);
		set("pan",pan);
		set("expdate", expdate);
		set("cavv",cavv);
	}
    /**
     * Same fields as the other overload, with cust_id written between order_id and amount.
     */
    private void initFirstParams(String order_id,
    String custId,
    String amount,
    String pan,
    String expdate,
    String cavv)
    {
        set("order_id",order_id);
        set("cust_id",custId);
        set("amount",amount);
		set("pan",pan);
        set("expdate", expdate);
		set("cavv",cavv);
	}

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setOrderId(String order_id)
    {
        set("order_id",order_id);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setCustId(String custId)
    {
        set("cust_id",custId);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setAmount(String amount)
    {
        set("amount",amount);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setPan(String pan)
    {
        set("pan",pan);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setExpDate(String expdate)
    {
        set("expdate",expdate);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setCavvValue(String cavv)
    {
        set("cavv",cavv);
    }

  /**
   * This method will Decode a Base64 encoded string and store its bytes as
   * hex digits in the cavv field.
   * @param value Base64 encoded string
   */
    public void setDecodedCavvValue(String value) throws Exception
    {
        sun.misc.BASE64Decoder dec = new sun.misc.BASE64Decoder();
        byte[] b = dec.decodeBuffer(value);
        StringBuffer temp = new StringBuffer();
        // Each decoded byte becomes its high four bits followed by its low four bits, appended as
        // hex digits.
        for(int i=0;i<b.length;i++)
        {
            int s, t;
            // A byte widens to int with sign extension, so for a negative byte b[i]>>>4 would keep
            // the extra one bits. Shifting left 24 first drops them, and >>>28 leaves the high
            // four bits: -128 (0x80) gives 8.
            if(b[i] < 0)
                s = ((b[i]<<24)>>>28);
            else
                s = b[i]>>>4;
            // Shifting left 28 and then right 28 keeps only the low four bits, whatever the sign:
            // 0x35 gives 5.
            t = ((b[i]<<28)>>>28);	 
            // For the byte 0x35 this appends "3" and then "5", giving "35".
            temp.append(Character.forDigit(s, 16));
            temp.append(Character.forDigit(t, 16));
        }
        set("cavv",temp.toString());
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public String getOrderId()
    {
        return((String)get("order_id"));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setAvsInfo(XMLable avsParams)
    {
        set("avs_info",avsParams);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public void setCvdInfo(XMLable cvdParams)
    {
        set("cvd_info",cvdParams);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public Avs getAvsInfo()
    {
        XMLable avs = (XMLable)get("avs_info");
        // Returns null when no AVS block is stored. Otherwise the stored block is wrapped in a new
        // Avs.
        if(avs==null)
            return(null);
        return(new Avs(avs));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public Cvd getCvdInfo()
    {
        XMLable cvd = (XMLable)get("cvd_info");
        // Returns null when no CVD block is stored. Otherwise the stored block is wrapped in a new
        // Cvd.
        if(cvd==null)
            return(null);
        return(new Cvd(cvd));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public String getCustId()
    {
        String s = (String)get("cust_id");
        // An empty cust_id is reported as null, the same as an absent one.
        if(s == null || s.equals(""))
            return(null);
        else
            return(s);
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public String getAmount()
    {
        return((String)get("amount"));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public String getPan()
    {
        return((String)get("pan"));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public String getExpDate()
    {
        return((String)get("expdate"));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public String getCavvValue()
    {
        return((String)get("cavv"));
    }

  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
    public CustomerInfo getCustInfo()
    {
        XMLable cust = (XMLable)get("cust_info");
        // Returns null when no customer block is stored. Otherwise the stored block is wrapped in
        // a new CustomerInfo.
        if(cust==null)
            return(null);
        return(new CustomerInfo(cust));
    }


}
