package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * A class representing the invoice details.
 */
public class InvoiceDetails extends XMLable{

   /**
    * Constructor for the InvoiceDetails.
    *
    * @param XMLable lineItem
    * @param String unitPrice
    * @param String poLineNum
    * @param String lineItemSubTotal
    * @param XMLable[] lineItemAlloLoop
    * @param XMLable it7
    * @param XMLable[] itLoop2_3_10
    * @param XMLable itLoop1
    * @param XMLable[] itLoop2_3_44
    * @param XMLable[] lineItemNotes
    */
   public InvoiceDetails( XMLable lineItem,
                          String unitPrice,
                          String poLineNum,
                          String lineItemSubTotal,                                    
                          XMLable[] lineItemAlloLoop,
                          XMLable it7,
                          XMLable[] itLoop2_3_10,
                          XMLable itLoop1,
                          XMLable[] itLoop2_3_44,
                          XMLable[] lineItemNotes)
   {

      //The name of the element that represents this class
      super("InvoiceDetails", 0);

      // lineItem is always added first. Every later argument is optional and skipped when null.
      addChild(lineItem);
      // The order of these checks fixes the order of the child elements, so moving a check moves
      // its element in the output.
      if (unitPrice != null){
         addChild(XMLable.makeSimpleElement("UnitPrice", unitPrice));
      }
      if (poLineNum != null){
         addChild(XMLable.makeSimpleElement("POLineNum", poLineNum));
      }
      if (lineItemSubTotal != null){
         addChild(XMLable.makeSimpleElement("LineItemSubTotal", lineItemSubTotal));
      }
           
      // A null array adds nothing. A non-null array's entries are added one by one, in array
      // order.
      if(lineItemAlloLoop != null ){
         for (int i=0; i<lineItemAlloLoop.length; i++){
            addChild(lineItemAlloLoop[i]);
         }
      }
      if(it7 != null ){
         addChild(it7);
      }
      if(itLoop2_3_10 != null){
         for (int i=0; i<itLoop2_3_10.length; i++){
            addChild(itLoop2_3_10[i]);
         }
      }
      if(itLoop1 != null ){
         addChild(itLoop1);
      }
      if(itLoop2_3_44 != null){
         for (int i=0; i<itLoop2_3_44.length; i++){
            addChild(itLoop2_3_44[i]);
         }
      }      
      if(lineItemNotes != null ){
         for (int i=0; i<lineItemNotes.length; i++){
            addChild(lineItemNotes[i]);
         }
      }
     }
}
