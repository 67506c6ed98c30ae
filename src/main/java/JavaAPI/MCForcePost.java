package JavaAPI;

import JavaAPI.xmlable.XMLable;

public class MCForcePost extends Transaction 
{
  /**
   * Constructor.
   *
   * @param orderid 
   * @param cust_id 
   * @param amount 
   * @param pan 
   * @param expdate 
   * @param auth_code
   * @param cryptType
  */
  public MCForcePost(
                    String orderid,
                    String cust_id,
                    String amount,
                    String pan,
                    String expdate,
                    String auth_code,
                    String cryptType)
  {
    // Only non-null arguments are stored. A null argument leaves its key unset, so that field is
    // absent from the transaction.
    super("mcforcepost", 0);
    if ( orderid != null ) 
    {
		  set("order_id",orderid); 
    }
    if ( cust_id != null ) 
    {
		  set("cust_id",cust_id);
	  }
    if ( amount != null ) 
	  {
		  set("amount",amount);
    }
	  if ( pan != null ) 
    {
		  set("pan",pan); 
    }
	  if ( expdate != null ) 
    {
		  set("expdate",expdate); 
    }
    if ( auth_code != null ) 
    {
		  set("auth_code",auth_code); 
    }
     if ( cryptType != null ) 
    {
		  set("crypt_type",cryptType); 
    }
  }

  /**
   * Element Constructor.
   *
   * @param element is an XMLable object that contains the extend class
   */
  public MCForcePost(XMLable element)
  {
    // Builds from an existing element; no field is set here.
    super(element);
  }
}
