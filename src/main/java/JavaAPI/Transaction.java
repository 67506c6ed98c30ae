package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * The base of every transaction: an XML element named after its transaction type.
 */
public class Transaction extends XMLable
{
    /**
     * Element names by transaction type number, starting at 16.
     */
    private static final String[] TYPES = { "cavv_purchase", "batchclose", "completion",
        "ind_refund", "mccompletion", "mcforcepost", "cavv_preauth", "mcind_refund", "mcLevel23",
        null, null, "axcompletion", "axforcepost", "axind_refund", "axpurchasecorrection",
        "axrefund" };

    /**
     * @param name     the element name of the transaction type
     * @param capacity the number of fields expected (0 when unknown)
     */
    public Transaction(String name, int capacity)
    {
        super(name, capacity);
    }

    /**
     * Wraps an existing transaction element.
     */
    public Transaction(XMLable xml)
    {
        super(xml);
    }

    /**
     * Returns the number of the transaction's type, or -1 for a name not in the table.
     */
    public static int getTransactionType(Transaction t)
    {
        for (int i = 0; i < TYPES.length; i++)
            if (t.getElementName().equals(TYPES[i]))
                return(16 + i);
        return(-1);
    }
}
