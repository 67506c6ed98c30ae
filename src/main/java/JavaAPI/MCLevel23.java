package JavaAPI;

import JavaAPI.xmlable.XMLable;

public class MCLevel23 extends Transaction
{
	
	/**
	 * Instantiates a new MasterCard Level23 transaction.
	 * @param order_id The MasterCard Level23 order number to be referenced.
	 * @param txn_number The MasterCard Level23 transaction number to be referenced. 
	 * @param level2 the MasterCard Level2 transaction 
	 * @param level3 the MasterCard Level3 transactions
	 */
	public MCLevel23(String order_id, String txn_number, XMLable level2, XMLable[] level3)
	{
		// Child order is order_id, txn_number, level2, then each level3 entry in array order.
		// level3 must not be null; an empty array adds no Level 3 entries.
		super("mcLevel23", 0);
		this.addChild(XMLable.makeSimpleElement("order_id", order_id));
		this.addChild(XMLable.makeSimpleElement("txn_number", txn_number));
	    this.addChild(level2);
	    for (int i = 0 ; i < level3.length ; i++) this.addChild(level3[i]);	 
	}
	/**
	 * Instantiates a new MCLevel23 object from an existing XMLable object.
	 * @param o is for an existing MCLevel23
	 */
	public MCLevel23(XMLable o)
	{
		super(o);
	}
	/**
	 * Retrieves the MasterCard Level2/Level3 order_id.
	 * @return a String that contains the MasterCard Level2/Level3 order_id.
	 */
	public String getOrderId()
	{
		return ((String)get("order_id"));
	}
	/**
	 * Sets the for the MasterCard Level2/Level3 order_id.
	 * @param order_id contains the MasterCard Level2/Level3 order_id.
	 */
	public void setOrderId(String order_id)
	{
		this.set("order_id", order_id);
	}
	/**
	 * Retrieves the MasterCard Level 2/Level 3 txn_number.
	 * @return a String that contains the MasterCard Level 2/Level 3 txn_number.
	 */
	public String getTxnNumber()
	{
		return ((String)get("txn_number"));
	}
	/**
	 * Set the MasterCard Level 2/Level 3 txn_number.
	 * @param txn_number contains the MasterCard Level 2/Level 3 txn_number.
	 */
	public void setTxnNumber(String txn_number)
	{
		this.set("txn_number", txn_number);
	}
	/**
	 * Retrieves the MasterCard Level 2 transaction contained in this object.
	 * @return a MCLevel2Transaction object.
	 */
	public MCLevel2Transaction getMCLevel2Transaction()
	{
		// Returns null when nothing is stored under mc_addendum1. Otherwise the value is cast,
		// which throws ClassCastException if it is not an MCLevel2Transaction.
		return ((MCLevel2Transaction)get("mc_addendum1"));
	}
	/**
	 * Sets the MasterCard Level 2 transaction into MCLevel23 object.
	 * @param level2, the MasterCard Level2 transaction 
	 */
  public void setMCLevel2Transaction(XMLable level2)
	{
		// Any XMLable is accepted here, but only an MCLevel2Transaction can be read back through
		// getMCLevel2Transaction.
		this.set("mc_addendum1",level2);
	}
  /**
	 * Sets the MasterCard Level 3 transaction into MCLevel23 object.
	 * @param level3, the MasterCard Level3 transaction 
	 */
  public void setMCLevel3Transaction(XMLable level3)
	{
		this.set("mc_addendum2", level3);
	}
  
}
