package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
* This class is used to generate a batchclose transaction request.<P>
* It is highly recommended that you read the doBatchClose section from
* the complete integration guide in the support section on our web site for more
* information.<P>
* @see Transaction
*/
public class BatchClose extends Transaction
{
    /**
        * Constructor of this class.
        * @param ecr_number         This element specifies the batch you would like to close.
        */
    public BatchClose(String ecr_number)
    {
        super("batchclose", 0);
        // getEcrNo reads this back by position, so ecr_number must stay the first child.
        addChild(XMLable.makeSimpleElement("ecr_number", ecr_number));
    }

    /**
        * This method allows you to create a BatchClose object from an
        * input XML document, perhaps from a database.
        */
    public BatchClose(XMLable xml)
    {
        super(xml);
    }

    /**
        * This method will return the ecr_number element specified in the constructor.
        */
    public String getEcrNo()
    {
        // Reads child 0 by position, not by name, so XML passed to the other constructor needs
        // ecr_number first.
        return(getChild(0).getSimpleElementData());
    }
}
