package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * A class representing the invoice summary.
 */
public class InvoiceSummary extends XMLable{

   /**
    * Constructor for the InvoiceSummary.
    *
    * @param XMLable[] w
    * @param XMLable summaryMonetary
    * @param XMLable[] summaryTax
    */
   public InvoiceSummary( XMLable[] w,
                          XMLable summaryMonetary,                          
                          XMLable[] summaryTax)
   {

      //The name of the element that represents this class
      super("InvoiceSummary", 0);

      // The output order is the w entries, then summaryMonetary, then the summaryTax entries.
      // Either array may be null; summaryMonetary is added without a check.
      if (w != null){
         for (int i=0; i<w.length; i++){
            addChild(w[i]);
         }
      }
      addChild(summaryMonetary);
      if (summaryTax != null){
         for (int i=0; i<summaryTax.length; i++){
            addChild(summaryTax[i]);
         }
      }
           
     }
}
