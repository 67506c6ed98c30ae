package JavaAPI;

import JavaAPI.xmlable.XMLable;

public class MCCompletion extends Transaction 
{
  //
  //a full-fledged constructor
  //
  public MCCompletion(String orderID,String amount,String txn_number,String crypt_type)
  {
    // The amount argument is stored under comp_amount, not amount. The other arguments keep their
    // own key names.
    super("mccompletion", 0);
    set("order_id",orderID);
    set("txn_number",txn_number);
    set("comp_amount",amount);
    set("crypt_type",crypt_type);
  }

  //
  //an element based constructor
  //
  public MCCompletion(XMLable element)
  {
    // Builds from an existing element instead of from separate values.
    super(element);
  }
  
  //
  //get method for order ID
  //
  public String getOrderId()
  {
    return ((String)get("order_id"));
  }
  
  //
  //get method for Txn Number
  //
  public String getTransactionNumber()
  {
    return ((String)get("txn_number"));
  }
  
  //
  //get method for Transaction Amount
  //
  public String getTransactionAmount()
  {
    return ((String)get("comp_amount"));
  }
  
  //
  //get method for the Credit Card Crypt
  //
  public String getCryptType()
  {
    return ((String)get("crypt_type"));
  }
  //set order ID
  public void setOrderId(String val)
  {
    set("order_id",val);
  }
  
  //set txn Number
  public void setTransactionNumber(String val)
  {
    set("txn_number",val);
  }
  
  //set transaction amount
  public void getTransactionAmount(String val)
  {
    set("comp_amount",val);
  }
  //set crypt type
  public void getCryptType(String val)
  {
    set("crypt_type",val);
  }
}
