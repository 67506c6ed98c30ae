/*
 * Builds an Item XML element with four simple children in fixed order: name, quantity,
 * product_code, extended_amount. No input is checked, so nulls go straight to makeSimpleElement.
 */
package JavaAPI;

import JavaAPI.xmlable.XMLable;

public class Item extends XMLable
{
  public Item(String name,
              String quantity,
              String productCode,
              String extendedAmount)
  {
          super("Item", 0);
          addChild(XMLable.makeSimpleElement("name", name));
          addChild(XMLable.makeSimpleElement("quantity", quantity));
          addChild(XMLable.makeSimpleElement("product_code", productCode));
          addChild(XMLable.makeSimpleElement("extended_amount", extendedAmount));
  }
}
