package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    * This class is used to allow you to pass in an XMLable object for the .avs
    * element of a transaction, as seen in the CavvPreAuth and CavvPurchase classes.
    * It is highly recommended that you read the Intro.Avs and Intro.Cvd sections
    * from the complete integration guide in the support section on our web site
    * for more information.<P>
    * Specify the .avs using this class, then pass the generated object to
    * the transaction using setAvsInfo.<P>
    * @see CustomerInfo
    * @see CavvPreAuth
    * @see CavvPurchase
    * @see Cvd
    * @see Transaction
    */
public class Avs extends XMLable
{
    /**
        * Constructor for this class.
        * @param street_number The street_number associated with this AVS information.
        * @param street_name The street_name associated with this AVS information.
        * @param zipcode The zipcode associated with this AVS information.
        */
	public Avs(String street_number, String street_name, String zipcode)
	{
        // The element name avs_info is the key that setAvsInfo and getAvsInfo use in CavvPreAuth
        // and CavvPurchase, so a block built here is found there.
        super("avs_info", 0);
		addChild(XMLable.makeSimpleElement("avs_street_number",street_number));
		addChild(XMLable.makeSimpleElement("avs_street_name",street_name));
		addChild(XMLable.makeSimpleElement("avs_zipcode",zipcode));
    }


	/**
	 * Wraps existing XML. getAvsInfo builds an Avs this way from a stored block.
	 */
	public Avs(XMLable xml)
	{
		super(xml);
	}

}
