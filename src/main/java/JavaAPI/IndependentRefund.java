package JavaAPI;

import JavaAPI.xmlable.XMLable;

public class IndependentRefund extends Transaction
{
	//
	//Constructor for IndependentRefund using Store
	//
	public IndependentRefund(String orderId,String amount,String pan,String expdate, String crypt_type)
	{
		// Both constructors store every argument as given. The second one only adds cust_id.
		super("ind_refund", 0);
		set("order_id",orderId);
		set("amount",amount);
		set("pan",pan);
		set("expdate",expdate);
		set("crypt_type",crypt_type);
	}

	//
	//constructor for IndependentRefund using Customer Ids
	//
	public IndependentRefund(String orderId,String cust_id,String amount,String pan,String expdate,String crypt_type)
	{
		super("ind_refund", 0);
		set("order_id",orderId);
		set("cust_id",cust_id);
		set("amount",amount);
		set("pan",pan);
		set("expdate",expdate);
		set("crypt_type",crypt_type);
	}

	//
	//an element based constructor
	//
	public IndependentRefund(XMLable element)
	{
		super(element);
	}

	//
	//get method for order id
	//
	public String getOrderId()
	{
		return ((String)get("order_id"));
	}

	//
	//get method for customer id
	//
	public String getCustId()
	{
		String aux=((String)get("cust_id"));
		// An empty cust_id is reported as null, so callers test only one case. For example, "" and
		// an unset key both give null.
		if(aux == null || aux.equals(""))
		{
			return null;
		}else
		{
			return aux;
		}

	}

	//
	//get method for amount
	//
	public String getAmount()
	{
		return ((String)get("amount"));
	}

	//
	//get method for pan
	//
	public String getPan()
	{
		return ((String)get("pan"));
	}

	//
	//get method for expdate
	//
	public String getExpDate()
	{
		return ((String)get("expdate"));
	}

	//
	//get method for crypt type
	//
	public String getCryptType()
	{
		return ((String) get("crypt_type"));
	}

}
