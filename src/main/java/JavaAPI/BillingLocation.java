package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    * The BillingLocation class allows you to encapsulate all the information regarding
    * the location of a customer.
    * @see Receipt
    * @see CustomerInfo
    */
public class BillingLocation extends XMLable
{
    
	/**
      * Standard constructor for BillingLocation
      * @param last_name      The customer's last name
      * @param first_name     The customer's first name
      * @param company_name   The company title to be used for this address, if any
      * @param address        The customer's address
      * @param city           The customer's city
      * @param province       The customer's province
      * @param postal_code    The customer's postal code
      * @param country        The customer's country
      * @param phone_number   The customer's phone_number
      * @param fax            The customer's fax
      * @param tax1           The customer's National tax
      * @param tax2           The customer's Provincial tax
      * @param tax3           The customer's third tax
      * @param shipping_cost  The customer's shipping cost.
      */
	public BillingLocation(String last_name ,
        String first_name ,
        String company_name ,
        String address ,
        String city ,
        String province ,
        String postal_code ,
        String country ,
        String phone_number ,
        String fax ,
        String tax1 ,
        String tax2 ,
        String tax3,
        String shipping_cost
        )
    {
		// Every field is added in this fixed order whatever its value. No field is checked or
		// skipped.
		super("billing", 0);
        addChild(XMLable.makeSimpleElement("last_name",last_name));
		addChild(XMLable.makeSimpleElement("first_name",first_name));
		addChild(XMLable.makeSimpleElement("company_name",company_name));
		addChild(XMLable.makeSimpleElement("address",address));
		addChild(XMLable.makeSimpleElement("city",city));
		addChild(XMLable.makeSimpleElement("province",province));
		addChild(XMLable.makeSimpleElement("postal_code",postal_code));
        addChild(XMLable.makeSimpleElement("country",country));
		addChild(XMLable.makeSimpleElement("phone_number",phone_number));
        addChild(XMLable.makeSimpleElement("fax",fax));
        // tax1 holds the national tax, tax2 the provincial tax and tax3 a third tax. They pass
        // through as strings with no arithmetic.
        addChild(XMLable.makeSimpleElement("tax1",tax1));
        addChild(XMLable.makeSimpleElement("tax2",tax2));
        addChild(XMLable.makeSimpleElement("tax3",tax3));
        // shipping_cost is always the last child.
        addChild(XMLable.makeSimpleElement("shipping_cost",shipping_cost));
	}
    
}
