package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    Class for force postings through American Express.
**/
public class AXForcePost extends Transaction {

    /**
        Constructor for AXForcePost.
        @param order_id           *Order id of the completed transaction
        @param amount             *Amount to be posted
        @param pan                *Credit card number
        @param expdate            *Credit card expiration date
        @param auth_code          *Authorization code of the product
        @param recur              Set of params for recurTable. Can be null.
    **/
    public AXForcePost(String order_id, String amount, String pan, String expdate, String auth_code,
            XMLable recur){
        // Children go out in this order: order_id, pan, amount, expdate, auth_code, then the
        // recurring block.
        super("axforcepost", 0);
        addChild(XMLable.makeSimpleElement("order_id", order_id));
        addChild(XMLable.makeSimpleElement("pan", pan));
        addChild(XMLable.makeSimpleElement("amount", amount));
        addChild(XMLable.makeSimpleElement("expdate", expdate));
        addChild(XMLable.makeSimpleElement("auth_code", auth_code));
        // recur may be null when no recurring billing applies.
        addChild(recur);
    }

    /**
        For internal use.
    **/
    public AXForcePost(XMLable xml) {
        super(xml);
    }
}
