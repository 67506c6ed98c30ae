package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
    Class for doing independent refunds on transactions processed through American Express
**/
public class AXIndependentRefund extends Transaction {
    /**
        Constructor for AXIndependentRefund.
        @param order_id String Specify an <b>order_id</b> for the transaction.
        @param amount   String Amount of the refund.
        @param pan      String A credit card number (with spaces or dashes for readability as needed).
        @param expdate  String The expiry date in YYMM format.
        @param recur    XMLable Recurring billing info (<b>recurParams</b>) structure. Can be null.
        @see XMLable
    **/
    public AXIndependentRefund(String order_id, String amount, String pan, String expdate, XMLable recur) {
        // No txn_number is sent. The refund is described by card number and expiry instead, in the
        // order order_id, pan, amount, expdate, then the recurring block.
        super("axind_refund", 0);
        addChild(XMLable.makeSimpleElement("order_id", order_id));
        addChild(XMLable.makeSimpleElement("pan", pan));
        addChild(XMLable.makeSimpleElement("amount", amount));
        addChild(XMLable.makeSimpleElement("expdate", expdate));
        addChild(recur);
    }

    /**
        For internal use.
    **/
    public AXIndependentRefund(XMLable xml) {
        // The getters below read the same element names the other constructor writes, so XML
        // passed here must use those names.
        super(xml);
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
    public void setAmount(String amount) {
        set("amount", amount);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setCardNumber(String pan) {
        set("pan", pan);
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public void setExpiryDate(String expdate) {
        set("expdate", expdate);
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
    public String getAmount() {
        return (String)get("amount");
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getCardNumber() {
        return (String)get("pan");
    }

    /**
        See the corresponding constructor parameter for a complete explanation.
    **/
    public String getExpiryDate() {
        // Returns the expiry as stored, expected in YYMM form. No format check is made here.
        return (String)get("expdate");
    }
}
