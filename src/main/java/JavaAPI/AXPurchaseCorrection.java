package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
* This class is used to generate an axpurchasecorrection transaction request.
* It is highly recommended that you read the doPurchaseCorrection section from
* the complete integration guide in the support section on our web site for more
* information.<P>
*
* @see Transaction
*/

public class AXPurchaseCorrection extends Transaction {
   /**
    * Constructor for AXPurchaseCorrection.
    * @param order_id      		The order_id to be corrected
    * @param txn_number    		The original transaction number
    * @param crypt         		The crypt_type of the transaction
    */
	public AXPurchaseCorrection(String order_id ,
        String txn_number ,
        String crypt
        )
    {
		// Values are stored by name with set rather than appended as children. setOrderId and
		// setTransactionNumber write to the same order_id and txn_number entries.
		super("axpurchasecorrection", 0);
		set("order_id",order_id);
		set("txn_number",txn_number);
		set("crypt_type",crypt);
	}


	/**
	 * Used when rebuilding a correction from existing XML.
	 */
	public AXPurchaseCorrection(XMLable xml)
	{
		super(xml);
	}


  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
	public void setCryptType(String crypt)
	{
		set("crypt_type",crypt);
	}


  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
	public void setOrderId(String orderid)
	{
		set("order_id",orderid);
	}


  /**
   * See the corresponding constructor parameter for a complete explanation.
   */
	public void setTransactionNumber(String transno)
	{
		set("txn_number",transno);
	}

	/**
    * See the corresponding constructor parameter for a complete explanation.
    */
	public String getTransactionNumber()
	{
		// Returns whichever value for txn_number was written last, by the constructor or by
		// setTransactionNumber.
		return((String)get("txn_number"));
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
	public String getCryptType()
	{
		return((String)get("crypt_type"));
	}
}
