package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    Class for completing Pre-Authorizations through American Express.
**/
public class AXCompletion extends Transaction {

    /**
        Constructor for AXCompletion.
        @param order_id          An <b>order_id</b> associated with the preauthorized transaction
        @param amount            The amount to complete this transaction by
        @param txn_number        The transaction number
        @param recurParams       Set of params for recurTable. Can be null.
    **/
    public AXCompletion(String order_id, String amount, String txn_number,
    XMLable recurParams){
        // Children are added in the order written below, so the request lists order_id, txn_number
        // and comp_amount before any recurring block.
        super("axcompletion", 0);
        addChild(XMLable.makeSimpleElement("order_id", order_id));
        addChild(XMLable.makeSimpleElement("txn_number", txn_number));
        // The amount goes out under comp_amount. getTransactionAmount reads that name and the
        // one-argument getTransactionAmount writes it.
        addChild(XMLable.makeSimpleElement("comp_amount", amount));
        // recurParams may be null when no recurring billing applies.
        addChild(recurParams);
    }

    /**
        For internal use.
    **/
    public AXCompletion(XMLable xml) {
        super(xml);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getOrderId() {
        return (String)get("order_id");
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getTransactionNumber() {
        return (String)get("txn_number");
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getTransactionAmount() {
        return (String)get("comp_amount");
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setOrderId(String order_id) {
        set("order_id", order_id);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setTransactionNumber(String txn_number) {
        set("txn_number", txn_number);
    }

    /**
        Sets the completion amount.
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void getTransactionAmount(String amount) {
        set("comp_amount", amount);
    }
}
