package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
* This class is used to generate a completion transaction request.<P>
* It is highly recommended that you read the doCompletion section from
* the complete integration guide in the support section on our web site for more
* information.<P>
* @see Transaction
*/
public class Completion extends Transaction
{
    /**
        * Constructor for Completion.
        * @param order_id      	An <b>order_id</b> to be completed.
        * @param comp_amount   	Amount for completion.
        * @param txn_number			Transaction number.
        * @param crypt_type    	Type of crypt.
        */
	public Completion(String order_id,
        String comp_amount,
        String txn_number,
        String crypt_type)
    {
        // Fields are stored by name. The amount goes under comp_amount, and crypt_type is the key
        // that getCryptType reads.
        super("completion", 0);
        set("order_id",order_id);
        set("comp_amount",comp_amount);
        set("txn_number",txn_number);
        set("crypt_type",crypt_type);
    }

    /**
        * Basic constructor for Completion.  Use this to construct from existing data.
        * @param xml  An <B>xml</b> type to be used for the construction.
        */
	public Completion(XMLable xml)
    {
        // XML passed here must use the same element names the getters read.
        super(xml);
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
	public String getAmount1()
	{
		return((String)get("comp_amount"));
	}


   /**
    * See the corresponding constructor parameter for a complete explanation.
    */
	public String getTransactionNumber()
	{
		return((String)get("txn_number"));
	}


   /**
    * See the corresponding constructor parameter for a complete explanation.
    */
	public String getCryptType()
	{
		return((String)get("crypt_type"));
	}
   
}
