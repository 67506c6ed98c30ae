package JavaAPI;

import JavaAPI.xmlable.XMLable;

public class MCIndependentRefund extends Transaction 
{
    //
    //full constructor for a new IndependentRefund
    //
    public MCIndependentRefund(String order_id, String amount,String pan, String expdate, String crypt)
    {
      // All five arguments are stored as given, with no null check, unlike MCForcePost.
      super("mcind_refund", 0);
      set("order_id",order_id);
      set("amount",amount);
      set("pan",pan);
      set("expdate",expdate);
      set("crypt_type",crypt);
    }
    
    //
    //an element based constructor
    //
    public MCIndependentRefund(XMLable element)
    {
      // Builds from an existing element; no field is set here.
      super(element);
    }

    //
    //Set order id method
    //
   public void setOrderId(String val)
    {
      set("order_id", val);
    }

    //
    //Set amount method
    //
   public void setAmount(String val)
    {
      set("amount", val);
    }

    //
    //Set pan methos
    //
   public  void setCardNumber(String val)
    {
      set("pan", val);
    }

    //
    //Set expdate method
    //
   public void setExpiryDate(String val)
    {
      set("expdate", val);
    }

    //
    //Set crypt method
    //
   public void setCryptType(String val)
    {
      set("crypt_type", val);
    }

    //
    //Get order id method
    //
   public String getOrderId()
    {
		// Each getter reads its key back as a String. The cast fails if something other than a
		// String was stored under that key.
		return ((String)get("order_id"));
    }

    //
    //Get amount method
    //
   public String getAmount()
    {
      return ((String)get("amount"));
    }

    //
    //Get pan method
    //
   public String getCardNumber()
    {
      return ((String)get("pan"));
    }

    //
    //Get expdate method
    //
   public String getExpiryDate()
    {
      return ((String)get("expdate"));
    }

    //
    //Get crypt type method
    //
   public  String getCryptType()
    {
      return ((String)get("crypt_type"));
    }

}
