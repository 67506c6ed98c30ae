package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    This class is used to do an AXRefund transaction request.
    It is highly recommended that you read the doRefund section from
    the complete integration guide in the support section on our web site for more
    information.<P>
    @see Transaction
**/
public class AXRefund extends Transaction {

    /**
        Constructor for AXRefund.
        @param order_id             *Order id of the completed transaction
        @param amount               *Amount to be posted
        @param txn_number           *Transaction number
        @param recurParams          Set of params for recurTable. Can be null.
    **/
    public AXRefund(String order_id, String amount, String txn_number,  XMLable recurParams) {
        // This refers back to an earlier transaction through txn_number, so, unlike
        // AXIndependentRefund, no card number or expiry is sent.
        super("axrefund", 0);
        addChild(XMLable.makeSimpleElement("order_id", order_id));
        addChild(XMLable.makeSimpleElement("txn_number", txn_number));
        // The refund amount goes out as amount, the same name that setTransactionAmount and
        // getTransactionAmount use.
        addChild(XMLable.makeSimpleElement("amount", amount));
        // recurParams may be null when no recurring billing applies.
        addChild(recurParams);
    }

    /**
        For internal use.
    **/
    public AXRefund(XMLable xml) {
        super(xml);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setTransactionNumber(String transno) {
        set("txn_number", transno);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setOrderId(String orderid) {
        set("order_id", orderid);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setTransactionAmount(String amount) {
        set("amount", amount);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getTransactionNumber() {
        return((String)get("txn_number"));
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getOrderId() {
        return((String)get("order_id"));
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getTransactionAmount() {
        return((String)get("amount"));
    }
}
