package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * A class representing the invoice header.
 */
public class InvoiceHeader extends XMLable{

   /**
    * Constructor for the InvoiceHeader.
    *
    * @param XMLable sender
    * @param XMLable recipient
    * @param XMLable invoiceCurrency
    * @param XMLable criticalPaymentTerms
    * @param XMLable remitTo
    * @param String invoiceNumber
    * @param String invoiceDate
    * @param String taxPointDate
    * @param XMLable paymentInstructions
    * @param XMLable[] invoiceTaxes
    * @param XMLable invoiceDeliverTo
    * @param String poNum
    * @param String deliverNoteNum
    * @param XMLable[] invoiceNotes
    * @param XMLable[] invoiceReferences
    * @param XMLable[] attachments
    */
   public InvoiceHeader(  XMLable sender,
                          XMLable recipient,
                          XMLable invoiceCurrency,
                          XMLable criticalPaymentTerms,
                          XMLable remitTo,
                          String invoiceNumber,
                          String invoiceDate,
                          String taxPointDate,                                    
                          XMLable paymentInstructions,
                          XMLable[] invoiceTaxes,
                          XMLable invoiceDeliverTo,
                          String poNum,
                          String deliverNoteNum,
                          XMLable[] invoiceNotes,
                          XMLable[] invoiceReferences,
                          XMLable[] attachments)
   {

      //The name of the element that represents this class
      super("InvoiceHeader", 0);

      // sender, recipient, invoiceCurrency, remitTo, InvoiceNumber, InvoiceDate and
      // paymentInstructions are added with no null check. Every other argument is skipped when
      // null.
      addChild(sender);
      addChild(recipient);
      addChild(invoiceCurrency);
      if (criticalPaymentTerms != null){
         addChild(criticalPaymentTerms);
      }
      addChild(remitTo);
      // Element order follows statement order here, so moving a statement moves its element in the
      // output.
      addChild(XMLable.makeSimpleElement("InvoiceNumber", invoiceNumber));
      addChild(XMLable.makeSimpleElement("InvoiceDate", invoiceDate));
      if (taxPointDate != null){
         addChild(XMLable.makeSimpleElement("TaxPointDate", taxPointDate));

      }
      addChild(paymentInstructions);
     
      // Each array is expanded in place, keeping its entries' order. A null array adds nothing.
      if(invoiceTaxes != null ){
         for (int i=0; i<invoiceTaxes.length; i++){
            addChild(invoiceTaxes[i]);
         }
      }
      if(invoiceDeliverTo != null ){
         addChild(invoiceDeliverTo);
      }
      if (poNum != null){
         addChild(XMLable.makeSimpleElement("PoNum", poNum));
      }
      if (deliverNoteNum != null){
         addChild(XMLable.makeSimpleElement("DeliverNoteNum", deliverNoteNum));
      }
      if(invoiceNotes != null ){
         for (int i=0; i<invoiceNotes.length; i++){
            addChild(invoiceNotes[i]);
         }
      }      
      if(invoiceReferences != null ){
         for (int i=0; i<invoiceReferences.length; i++){
            addChild(invoiceReferences[i]);
         }
      }
      if(attachments != null ){
         for (int i=0; i<attachments.length; i++){
            addChild(attachments[i]);
         }
      }
         
     }
}
