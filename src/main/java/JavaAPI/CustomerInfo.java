package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    * This class is used to generate a CustomerInfo structure.<br />
    * It holds billing and shipping information, an email address,
    * instructions and a list of item elements.<br />
    * It is highly recommended that you read the Billing-Shipping-Additional section on
    * Integrating from
    * the complete integration guide in the support section on our web site for more
    * explanations.<P>
    * @see BillingLocation
    * @see Shipping
    * @see Item
    * @see ShipItem
    * @see Transaction
    */
public class CustomerInfo extends XMLable
{
    /**
    * Constructor for CustomerInfo.
    * @param bill           An object of type BillingLocation to be used to create a billing location for this transaction.
    * @param ship           An XMLable object.
    * @param email          Email address for billing.
    * @param inst           Billing instructions.
    * @param items          Item elements added after the other children.
    */
	public CustomerInfo(XMLable bill, XMLable ship, String email, String inst, XMLable[] items)
	{
		super("cust_info", 0);
		// The children keep this order: bill, ship, email, instructions, then the items.
		addChild(bill);
        addChild(ship);
		addChild(XMLable.makeSimpleElement("email",email));
        addChild(XMLable.makeSimpleElement("instructions",inst));
        // items must not be null, because its length is read. An empty array adds no item
        // elements.
        for(int i=0;i<items.length;i++)
            addChild(items[i]);
	}

        
	public CustomerInfo(XMLable xml)
	{
		super(xml);
	}


}
