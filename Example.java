/*
 * The library's example: posts a CAVV purchase with customer information, a CAVV purchase rebuilt
 * from stored XML, an American Express completion and a batch close to the gateway on the host
 * given as the first argument, and prints each receipt and the bank totals. See README.md.
 */
import JavaAPI.*;
import JavaAPI.xmlable.XMLable;

import java.util.Iterator;

/**
 * Reads the gateway host from the first argument and posts four requests in turn, each with the
 * same store and token, printing every receipt; after the batch close it walks its bank totals by
 * ECR and card type. Any failure to parse the stored XML propagates out of main, because main
 * declares Exception.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // args[0] must be given, or main stops with an ArrayIndexOutOfBoundsException before
        // anything is posted.
        String host = args[0], store = "store1", token = "token1";
        CustomerInfo customer = new CustomerInfo(
                new BillingLocation("Doe", "Jo", "ACME", "1 Main St", "Toronto", "ON", "M1M1M1", "Canada",
                        "555-0100", "555-0101", "0.10", "0.20", "0.30", "5.00"),
                new XMLable("shipping", 0), "jo@example.com", "leave at the door",
                new XMLable[] { new Item("pen", "1", "P1", "10.00") });
        // As the posting tests show, constructing the request posts it, and getReceipt returns the
        // first receipt of the reply.
        print(new HttpsPostRequest(host, store, token, new CavvPurchase("ord-1", "10.00", "4242424242424242",
                "2512", "AAABBJg0VhI0VniQEjRWAAAAAAA=", customer)).getReceipt());

        // parse throws XMLableException when the text is not XML.
        XMLable stored = XMLable.parse("<cavv_purchase><order_id>ord-2</order_id><amount>5.00</amount>"
                + "<pan>5454545454545454</pan><expdate>2512</expdate><cavv>jAobLD1OX2BxgpOktcbX6PmrAP8=</cavv>"
                + "</cavv_purchase>");
        // The purchase is rebuilt from the parsed element rather than from separate values; the
        // next line prints what getCavvValue reports for its cavv element.
        CavvPurchase rebuilt = new CavvPurchase(stored);
        System.out.println("decoded CAVV " + rebuilt.getCavvValue());
        print(new HttpsPostRequest(host, store, token, rebuilt).getReceipt());

        // Per the posting tests, an AXCompletion is sent through L23HttpsPostRequest to the
        // level23 AX servlet, and the null last argument writes no element.
        print(new L23HttpsPostRequest(host, store, token,
                new AXCompletion("ord-3", "7.00", "3-0_7", null)).getReceipt());

        Receipt close = new HttpsPostRequest(host, store, token, new BatchClose("66002173")).getReceipt();
        print(close);
        BankTotals totals = close.getBankTotals();
        // getBankTotals is null when the receipt has no BankTotals element with children, for
        // example on the global error receipt after a failed post, so main ends here.
        if (totals == null)
            return;
        // The iterators are raw, so each value is cast to String; per the receipt tests, an
        // unknown ECR or card type reads as "0".
        for (Iterator e = totals.getEcrs(); e.hasNext();)
        {
            String ecr = (String)e.next();
            System.out.println("ECR " + ecr + " closed: " + totals.batchClosedOkay(ecr));
            for (Iterator c = totals.getCardTypes(ecr); c.hasNext();)
            {
                String card = (String)c.next();
                System.out.println("  " + card + " purchases " + totals.getPurchaseCount(ecr, card) + " for "
                        + totals.getPurchaseAmount(ecr, card) + ", refunds " + totals.getRefundCount(ecr, card)
                        + " for " + totals.getRefundAmount(ecr, card) + ", corrections "
                        + totals.getCorrectionCount(ecr, card) + " for " + totals.getCorrectionAmount(ecr, card));
            }
        }
    }

    /**
     * A field missing from the receipt prints as "null", because its getter returns null and
     * string concatenation renders it that way.
     */
    static void print(Receipt r)
    {
        System.out.println("receipt " + r.getReceiptId() + ": " + r.getTransType() + " " + r.getTransAmount()
                + " card " + r.getCardType() + ", code " + r.getResponseCode() + " " + r.getMessage()
                + ", complete " + r.getComplete());
    }
}
