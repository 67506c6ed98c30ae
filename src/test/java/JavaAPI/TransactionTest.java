/*
 * Builds each kind of transaction and block, writes it through Request.doXml, and compares the
 * exact XML, where the order of elements matters. It then reads values back through the getters.
 * Optional arguments given as null write no element. Some constructors refuse a missing required
 * value with an XMLableException whose message names the element, and the tests check that
 * message.
 */
package JavaAPI;

import static org.junit.Assert.*;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/**
 * Transactions and blocks built, written by Request.doXml and read back.
 */
public class TransactionTest
{
    /**
     * This is what doXml writes before the bodies for store1 and token1; PostingTest reuses it to
     * check what the gateway received.
     */
    static final String HEAD = "<?xml version=\"1.0\"?><request><store_id>store1</store_id><api_token>token1</api_token>";

    /** The request document that Request.doXml writes for these bodies. */
    static String request(XMLable... bodies) throws Exception
    {
        // doXml writes UTF-8 bytes into the buffer, and the same charset decodes them back.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        new Request("store1", "token1", bodies).doXml(new DataOutputStream(b));
        return b.toString("UTF-8");
    }

    static XMLable el(String name, String text)
    {
        return XMLable.makeSimpleElement(name, text);
    }

    @Test
    public void cavvPurchaseWithCustomerInfoAvsCvdAndRecur() throws Exception
    {
        // The & in the company name shows up escaped as &amp; in the expected XML.
        BillingLocation bill = new BillingLocation("Doe", "Jo", "ACME & Sons", "1 Main", "Toronto", "ON",
                "M1M1M1", "Canada", "555", "556", "1.00", "2.00", "3.00", "4.00");
        // The shipping block is a plain XMLable with one child and is written exactly as built.
        XMLable ship = new XMLable("shipping", 0);
        ship.addChild(el("city", "Ottawa"));
        CustomerInfo cust = new CustomerInfo(bill, ship, "jo@example.com", "leave at door",
                new XMLable[] { new Item("pen", "2", "P1", "3.00") });
        Recur recur = new Recur(new XMLable[] { el("recur_unit", "month"), el("num_recurs", "12") });
        // The expected XML shows the element order: order_id, cust_id, amount, pan, expdate, cavv,
        // cust_info, recur. The avs_info and cvd_info set afterwards come at the end.
        CavvPurchase p = new CavvPurchase("ord-1", "cust-1", "10.00", "4242424242424242", "2512",
                "AAABBJg0VhI0VniQEjRWAAAAAAA=", cust, recur);
        p.setAvsInfo(new Avs("201", "Main St", "M1M1M1"));
        p.setCvdInfo(new Cvd("1", "123"));

        assertEquals(HEAD + "<cavv_purchase><order_id>ord-1</order_id><cust_id>cust-1</cust_id>"
                + "<amount>10.00</amount><pan>4242424242424242</pan><expdate>2512</expdate>"
                + "<cavv>AAABBJg0VhI0VniQEjRWAAAAAAA=</cavv><cust_info><billing><last_name>Doe</last_name>"
                + "<first_name>Jo</first_name><company_name>ACME &amp; Sons</company_name><address>1 Main</address>"
                + "<city>Toronto</city><province>ON</province><postal_code>M1M1M1</postal_code>"
                + "<country>Canada</country><phone_number>555</phone_number><fax>556</fax><tax1>1.00</tax1>"
                + "<tax2>2.00</tax2><tax3>3.00</tax3><shipping_cost>4.00</shipping_cost></billing>"
                + "<shipping><city>Ottawa</city></shipping><email>jo@example.com</email>"
                + "<instructions>leave at door</instructions><Item><name>pen</name><quantity>2</quantity>"
                + "<product_code>P1</product_code><extended_amount>3.00</extended_amount></Item></cust_info>"
                + "<recur><recur_unit>month</recur_unit><num_recurs>12</num_recurs></recur>"
                + "<avs_info><avs_street_number>201</avs_street_number><avs_street_name>Main St</avs_street_name>"
                + "<avs_zipcode>M1M1M1</avs_zipcode></avs_info>"
                + "<cvd_info><cvd_indicator>1</cvd_indicator><cvd_value>123</cvd_value></cvd_info>"
                + "</cavv_purchase></request>", request(p));
        assertEquals("ord-1", p.getOrderId());
        assertEquals("cust-1", p.getCustId());
        assertEquals("10.00", p.getAmount());
        assertEquals("4242424242424242", p.getPan());
        assertEquals("2512", p.getExpDate());
        // get returns the text here because email is a simple element with no children.
        assertEquals("jo@example.com", p.getCustInfo().get("email"));
        assertEquals("Main St", p.getAvsInfo().get("avs_street_name"));
        assertEquals("123", p.getCvdInfo().get("cvd_value"));
    }

    @Test
    public void cavvPreAuthWithoutOptionalBlocks() throws Exception
    {
        // The five-argument form writes no cust_id, customer, recur, AVS or CVD elements, and the
        // matching getters return null.
        CavvPreAuth a = new CavvPreAuth("ord-2", "5.00", "5454545454545454", "2601", "cavv");
        assertEquals(HEAD + "<cavv_preauth><order_id>ord-2</order_id><amount>5.00</amount>"
                + "<pan>5454545454545454</pan><expdate>2601</expdate><cavv>cavv</cavv></cavv_preauth></request>",
                request(a));
        assertNull(a.getCustId());
        assertNull(a.getCustInfo());
        assertNull(a.getAvsInfo());
        assertNull(a.getCvdInfo());
        // An empty cust id is treated like a missing one: getCustId still returns null.
        a.setCustId("");
        assertNull(a.getCustId());
    }

    @Test
    public void cavvRebuiltFromStoredXmlDecodesTheBase64Cavv() throws Exception
    {
        String stored = "<cavv_purchase><order_id>ord-3</order_id><amount>1.00</amount><pan>4242424242424242</pan>"
                + "<expdate>2512</expdate><cavv>jAobLD1OX2BxgpOktcbX6PmrAP8=</cavv></cavv_purchase>";
        // The transaction is rebuilt from a parsed element. getCavvValue is expected to give this
        // hex text, and the preauth gives the same text once the element is renamed.
        CavvPurchase p = new CavvPurchase(XMLable.parse(stored));
        assertEquals("ord-3", p.getOrderId());
        assertEquals("8c0a1b2c3d4e5f60718293a4b5c6d7e8f9ab00ff", p.getCavvValue());
        CavvPreAuth a = new CavvPreAuth(XMLable.parse(stored.replace("cavv_purchase", "cavv_preauth")));
        assertEquals("8c0a1b2c3d4e5f60718293a4b5c6d7e8f9ab00ff", a.getCavvValue());
    }

    @Test
    public void standardFollowUps() throws Exception
    {
        // Completion writes its amount as comp_amount, and getAmount1 reads it back. The
        // five-argument IndependentRefund writes no cust_id, while the six-argument one writes it
        // right after order_id.
        Completion c = new Completion("ord-4", "7.00", "123-0_7", "7");
        IndependentRefund r = new IndependentRefund("ord-5", "3.00", "4242424242424242", "2512", "7");
        IndependentRefund rc = new IndependentRefund("ord-6", "cust-6", "3.00", "4242424242424242", "2512", "7");
        BatchClose b = new BatchClose("66002173");
        // All four bodies are written into one request, in argument order.
        assertEquals(HEAD + "<completion><order_id>ord-4</order_id><comp_amount>7.00</comp_amount>"
                + "<txn_number>123-0_7</txn_number><crypt_type>7</crypt_type></completion>"
                + "<ind_refund><order_id>ord-5</order_id><amount>3.00</amount><pan>4242424242424242</pan>"
                + "<expdate>2512</expdate><crypt_type>7</crypt_type></ind_refund>"
                + "<ind_refund><order_id>ord-6</order_id><cust_id>cust-6</cust_id><amount>3.00</amount>"
                + "<pan>4242424242424242</pan><expdate>2512</expdate><crypt_type>7</crypt_type></ind_refund>"
                + "<batchclose><ecr_number>66002173</ecr_number></batchclose></request>", request(c, r, rc, b));
        assertEquals("7.00", c.getAmount1());
        assertEquals("123-0_7", c.getTransactionNumber());
        assertEquals("7", c.getCryptType());
        assertNull(r.getCustId());
        assertEquals("cust-6", rc.getCustId());
        assertEquals("66002173", b.getEcrNo());
    }

    @Test
    public void americanExpressLevel23() throws Exception
    {
        Recur recur = new Recur(new XMLable[] { el("recur_unit", "day") });
        // The AX element orders differ from the standard ones: axcompletion puts txn_number before
        // comp_amount, and axforcepost puts pan before amount. Arguments given as null write
        // nothing.
        AXCompletion c = new AXCompletion("ord-7", "9.00", "77-0_7", null);
        XMLable[] txns = { c, new AXForcePost("ord-8", "1.00", "373599005095005", "2512", "AUTH1", recur),
                new AXIndependentRefund("ord-9", "2.00", "373599005095005", "2512", null),
                new AXPurchaseCorrection("ord-10", "99-0_7", "7"), new AXRefund("ord-11", "4.00", "88-0_7", null) };
        assertEquals(HEAD + "<axcompletion><order_id>ord-7</order_id><txn_number>77-0_7</txn_number>"
                + "<comp_amount>9.00</comp_amount></axcompletion><axforcepost><order_id>ord-8</order_id>"
                + "<pan>373599005095005</pan><amount>1.00</amount><expdate>2512</expdate><auth_code>AUTH1</auth_code>"
                + "<recur><recur_unit>day</recur_unit></recur></axforcepost><axind_refund><order_id>ord-9</order_id>"
                + "<pan>373599005095005</pan><amount>2.00</amount><expdate>2512</expdate></axind_refund>"
                + "<axpurchasecorrection><order_id>ord-10</order_id><txn_number>99-0_7</txn_number>"
                + "<crypt_type>7</crypt_type></axpurchasecorrection><axrefund><order_id>ord-11</order_id>"
                + "<txn_number>88-0_7</txn_number><amount>4.00</amount></axrefund></request>", request(txns));
        // The one-argument getTransactionAmount sets the amount, as the next assertion shows.
        c.getTransactionAmount("9.50");
        assertEquals("9.50", c.getTransactionAmount());
        assertEquals("7", ((AXPurchaseCorrection)txns[3]).getCryptType());
        assertEquals("4.00", ((AXRefund)txns[4]).getTransactionAmount());

        XMLable t1 = new XMLable("table1", 0), t2 = new XMLable("table2", 0), t3 = new XMLable("table3", 0);
        // The three tables are written in argument order under axlevel23.
        assertEquals("<axlevel23><table1></table1><table2></table2><table3></table3></axlevel23>",
                new AXLevel23(t1, t2, t3).toXml());
        try
        {
            // A null table is refused, and the message names the table.
            new AXLevel23(t1, null, t3);
            fail("a missing table is refused");
        }
        catch (XMLableException e)
        {
            assertEquals("table2 cannot be null", e.getMessage());
        }
    }

    @Test
    public void masterCardLevel23() throws Exception
    {
        MCCompletion c = new MCCompletion("ord-12", "6.00", "12-0_7", "7");
        // The two null arguments write no elements, so only order_id, amount, pan, expdate and
        // auth_code appear.
        MCForcePost f = new MCForcePost("ord-13", null, "1.00", "5454545454545454", "2512", "AUTH2", null);
        MCIndependentRefund r = new MCIndependentRefund("ord-14", "2.00", "5454545454545454", "2512", "7");
        MCLevel2Transaction l2 = new MCLevel2Transaction(new XMLable[] { el("customer_code", "C1") });
        // The Level 2 block and the extra elements follow txn_number, in that order.
        // getMCLevel2Transaction returns the very instance that was passed in.
        MCLevel23 l23 = new MCLevel23("ord-15", "15-0_7", l2, new XMLable[] { new XMLable("mc_addendum2", 0) });
        assertEquals(HEAD + "<mccompletion><order_id>ord-12</order_id><txn_number>12-0_7</txn_number>"
                + "<comp_amount>6.00</comp_amount><crypt_type>7</crypt_type></mccompletion>"
                + "<mcforcepost><order_id>ord-13</order_id><amount>1.00</amount><pan>5454545454545454</pan>"
                + "<expdate>2512</expdate><auth_code>AUTH2</auth_code></mcforcepost>"
                + "<mcind_refund><order_id>ord-14</order_id><amount>2.00</amount><pan>5454545454545454</pan>"
                + "<expdate>2512</expdate><crypt_type>7</crypt_type></mcind_refund>"
                + "<mcLevel23><order_id>ord-15</order_id><txn_number>15-0_7</txn_number>"
                + "<mc_addendum1><customer_code>C1</customer_code></mc_addendum1><mc_addendum2></mc_addendum2>"
                + "</mcLevel23></request>", request(c, f, r, l23));
        assertEquals("6.00", c.getTransactionAmount());
        // The setter form replaces the existing comp_amount instead of adding a second one.
        c.getTransactionAmount("6.50");
        assertTrue(c.toXml().contains("<comp_amount>6.50</comp_amount>"));
        assertEquals("7", r.getCryptType());
        assertSame(l2, l23.getMCLevel2Transaction());
        assertEquals("15-0_7", l23.getTxnNumber());
    }

    @Test
    public void invoiceBlocks() throws Exception
    {
        // Null arguments are left out, so it1_loop holds only it102 to it104, the it106s block,
        // pam05 and pid05.
        XMLable it1 = new It1_Loop("1", "EA", "9.99", null, new XMLable[] { new It106s("VP", "ABC") }, null, "5", "pen");
        InvoiceDetails details = new InvoiceDetails(new XMLable("LineItem", 0), "9.99", null, null, null, null,
                null, it1, null, null);
        // Only the arguments that are not null appear in the header, in argument order.
        InvoiceHeader header = new InvoiceHeader(new XMLable("Sender", 0), new XMLable("Recipient", 0),
                new XMLable("InvoiceCurrency", 0), null, new XMLable("RemitTo", 0), "INV-1", "2026-12-17", null,
                new XMLable("PaymentInstructions", 0), null, null, "PO-1", null, null, null, null);
        Invoice invoice = new Invoice("1", header, new XMLable[] { details },
                new InvoiceSummary(null, new XMLable("SummaryMonetary", 0), null));
        // The invoice is written with toXml directly, with no request around it.
        assertEquals("<Invoice><sectorUsageVersion>1</sectorUsageVersion><InvoiceHeader><Sender></Sender>"
                + "<Recipient></Recipient><InvoiceCurrency></InvoiceCurrency><RemitTo></RemitTo>"
                + "<InvoiceNumber>INV-1</InvoiceNumber><InvoiceDate>2026-12-17</InvoiceDate>"
                + "<PaymentInstructions></PaymentInstructions><PoNum>PO-1</PoNum></InvoiceHeader>"
                + "<InvoiceDetails><LineItem></LineItem><UnitPrice>9.99</UnitPrice><it1_loop><it102>1</it102>"
                + "<it103>EA</it103><it104>9.99</it104><it106s><it10618>VP</it10618><it10719>ABC</it10719></it106s>"
                + "<pam05>5</pam05><pid05>pen</pid05></it1_loop></InvoiceDetails>"
                + "<InvoiceSummary><SummaryMonetary></SummaryMonetary></InvoiceSummary></Invoice>", invoice.toXml());
    }

    @Test
    public void invoiceLoopsRefuseAMissingRequiredValue()
    {
        try
        {
            // Omitting the second It106s value gives the message "it10719 cannot be null".
            new It106s("VP", null);
            fail("a null it10719 is refused");
        }
        catch (XMLableException e)
        {
            assertEquals("it10719 cannot be null", e.getMessage());
        }
        try
        {
            // An empty it103 is refused too, with the same "cannot be null" wording as a null one.
            new It1_Loop("1", "", "9.99", null, null, null, "5", "pen");
            fail("an empty it103 is refused");
        }
        catch (XMLableException e)
        {
            assertEquals("it103 cannot be null", e.getMessage());
        }
    }
}
