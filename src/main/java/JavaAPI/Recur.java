package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * The recurring billing block of a transaction.
 * @see CavvPurchase
 */
public class Recur extends XMLable
{
    /**
     * @param params the recurring billing elements, added in order
     */
    public Recur(XMLable[] params)
    {
        super("recur", 0);
        for (int i = 0; i < params.length; i++)
            addChild(params[i]);
    }
}
