package JavaAPI;

import JavaAPI.xmlable.XMLable;

/**
 * A class representing the invoice.
 */
public class Invoice extends XMLable{

   private String sectorUsageVersion;
   private InvoiceHeader invoiceHeader;
   private InvoiceDetails[] invoiceDetails;
   private InvoiceSummary invoiceSummary;
   private boolean validSuccess = true;
   private String validMessage = "";
   /**
    * Constructor for the Invoice.
    *
    * @param String sectorUsageVersion
    * @param XMLable invoiceHeader
    * @param XMLable[] invoiceDetails
    * @param XMLable invoiceSummary
    *
    */
   public Invoice(  String sectorUsageVersion,
                    XMLable invoiceHeader,
                    XMLable[] invoiceDetails,
                    XMLable invoiceSummary)
   {

      //The name of the element that represents this class
      super("Invoice", 0);

      // Children are added in this order: sectorUsageVersion, header, each detail, summary.
      // invoiceDetails must not be null; an empty array adds no detail elements.
      addChild(XMLable.makeSimpleElement("sectorUsageVersion", sectorUsageVersion));
      addChild(invoiceHeader);
      for (int i=0; i <invoiceDetails.length; i++){
         addChild(invoiceDetails[i]);
      }
      addChild(invoiceSummary);
   }
}
