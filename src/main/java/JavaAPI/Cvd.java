package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    *
    * Refer to the doPurchaseCorrection section of the API
    * for information regarding the CVD field.<P>
    * @see Transaction
    */


public class Cvd extends XMLable
{
    /**
        *
        * Standard constructor for Cvd.
        * @param cvd_indicator      CVD indicator
        * @param cvd_value          CVD value
        */

	public Cvd(String cvd_indicator, String cvd_value)
	{
        // The element name cvd_info is the key that setCvdInfo and getCvdInfo use in the CAVV
        // classes.
        super("cvd_info", 0);
		addChild(XMLable.makeSimpleElement("cvd_indicator", cvd_indicator));
        addChild(XMLable.makeSimpleElement("cvd_value", cvd_value));
	}


	public Cvd(XMLable xml)
	{
		super(xml);
	}

}
