package JavaAPI;

import JavaAPI.xmlable.XMLable;

import java.util.Map;

/**
 * One transaction's receipt from the gateway: its fields by element name.
 */
public class Receipt
{
    private Map fields;

    /**
     * @param fields the receipt's fields by element name: text, or an element such as BankTotals
     */
    public Receipt(Map fields)
    {
        this.fields = fields;
    }

    private String getString(String key)
    {
        return((String)fields.get(key));
    }

    /**
     * Returns the ReceiptId field.
     */
    public String getReceiptId()
    {
        return(getString("ReceiptId"));
    }

    /**
     * Returns the ReferenceNum field.
     */
    public String getReferenceNum()
    {
        return(getString("ReferenceNum"));
    }

    /**
     * Returns the ResponseCode field.
     */
    public String getResponseCode()
    {
        return(getString("ResponseCode"));
    }

    /**
     * Returns the ISO field.
     */
    public String getISO()
    {
        return(getString("ISO"));
    }

    /**
     * Returns the AuthCode field.
     */
    public String getAuthCode()
    {
        return(getString("AuthCode"));
    }

    /**
     * Returns the TransTime field.
     */
    public String getTransTime()
    {
        return(getString("TransTime"));
    }

    /**
     * Returns the TransDate field.
     */
    public String getTransDate()
    {
        return(getString("TransDate"));
    }

    /**
     * Returns the TransType field.
     */
    public String getTransType()
    {
        return(getString("TransType"));
    }

    /**
     * Returns the Complete field.
     */
    public String getComplete()
    {
        return(getString("Complete"));
    }

    /**
     * Returns the Message field.
     */
    public String getMessage()
    {
        return(getString("Message"));
    }

    /**
     * Returns the TransAmount field.
     */
    public String getTransAmount()
    {
        return(getString("TransAmount"));
    }

    /**
     * Returns the CardType field.
     */
    public String getCardType()
    {
        return(getString("CardType"));
    }

    /**
     * Returns the TransID field.
     */
    public String getTransID()
    {
        return(getString("TransID"));
    }

    /**
     * Returns the TimedOut field.
     */
    public String getTimedOut()
    {
        return(getString("TimedOut"));
    }

    /**
     * Returns the Ticket field.
     */
    public String getTicket()
    {
        return(getString("Ticket"));
    }

    /**
     * Returns the bank totals of a batch close, or null where the receipt holds none.
     */
    public BankTotals getBankTotals()
    {
        Object o = fields.get("BankTotals");
        return(o instanceof XMLable ? new BankTotals((XMLable)o) : null);
    }
}
