package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * The MasterCard Level 2 block of an MCLevel23 transaction.
 * @see MCLevel23
 */
public class MCLevel2Transaction extends XMLable
{
    /**
     * @param elements the Level 2 elements, added in order
     */
    public MCLevel2Transaction(XMLable[] elements)
    {
        super("mc_addendum1", 0);
        for (int i = 0; i < elements.length; i++)
            addChild(elements[i]);
    }
}
