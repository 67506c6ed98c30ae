package JavaAPI;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

/**
    * This class is used to generate a doAXLevel23 transaction request.
    * For more information on Level 2 processing, please see the
    * "Integration Guide - Level 2" document.
    * @see Transaction
    */
public class AXLevel23 extends XMLable
{
    /**
        * Constructs this transaction block with all of its sub elements.
        * @param t1 Ticket Data
        * @param t2 Merchant Related Data (XMLable type must be "table2")
        * @param t3 Card Acceptor Data (XMLable type must be "table3")
        * @see TicketData
        * @see MerchantData
        * @see CardAcceptorData
        */
    public AXLevel23(XMLable t1, XMLable t2, XMLable t3) throws XMLableException
    {
        super("axlevel23", 0);
        // Each table is checked just before it is added, so the children always keep the order
        // table1, table2, table3. The exception escapes the constructor, so no partly filled block
        // reaches the caller.
        if(t1==null)
            throw new XMLableException("table1 cannot be null");
        addChild(t1);
        if(t2==null)
            throw new XMLableException("table2 cannot be null");
        addChild(t2);
        if(t3==null)
            throw new XMLableException("table3 cannot be null");
        addChild(t3);
    }
    
    /**
        * For internal use.
        **/
    public AXLevel23(XMLable xml) { super(xml); }
    
}
