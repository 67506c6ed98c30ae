package JavaAPI;

import JavaAPI.xmlable.XMLable;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/** <P>
* This class facilitates an easy to use interface to parsing the data from
* the incoming XML document for a doBankTotals transaction.<P>
* Totals are kept per ECR number, per credit card type and per transaction
* type (Purchase, Refund, Correction), each with a Count and an Amount.<P>
* @see Transaction
*
*/

public class BankTotals extends XMLable
{

    /**
     * Totals for one register: its terminal id, whether its batch closed, and per-card totals
     * keyed by card type.
     */
    class Ecr
    {
        String term_id;
        boolean closed = false;
        Map cards = new Hashtable();
        class Card
        {
            String type;
            Map txntypes = new Hashtable();
            /**
             * Count and amount are kept as the strings received. Nothing is parsed or summed.
             */
            class Data
            {
                String count;
                String amount;
                public Data(String c, String a)
                {
                    count = c;
                    amount = a;
                }
                public String getCount()
                {
                    return(count);
                }
                public String getAmount()
                {
                    return(amount);
                }
            }
            public Card(XMLable[] td)
            {
                // Child 0 names the card type. Every later child is a transaction type element
                // such as Purchase, whose first child is the count and whose second is the amount.
                type = td[0].getSimpleElementData();
                for(int i=1;i<td.length;i++)
                {
                    String txntype = td[i].getElementName();
                    String count = td[i].getChild(0).getSimpleElementData();
                    String amount = td[i].getChild(1).getSimpleElementData();
                    Data d = new Data(count, amount);
                    // The element name is the key, so a repeated transaction type keeps only its
                    // last entry.
                    txntypes.put(txntype, d);
                }
            }
        }
        public Ecr(XMLable[] ed)
        {
            term_id = ed[0].getSimpleElementData();
            // Only the exact text "true" marks the batch closed. Any other value leaves closed
            // false.
            closed = ed[1].getSimpleElementData().equals("true");
            // Card blocks start at index 2, after term_id and the closed flag.
            for(int i=2;i<ed.length;i++)
            {
                Card c = new Card(ed[i].getChildren());
                // The key is read from the same child 0 that Card uses for its type, so the two
                // always match. A repeated card type keeps the last block.
                String type = ed[i].getChild(0).getSimpleElementData();
                cards.put(type,c);
            }
        }
    }
    private Map ecrs = new Hashtable();

    /**
      * This obtains the bank totals values from the XMLable that was returned
      * by the server upon executing a doBankTotals transaction
      * request.
      * @see Receipt
      */
	public BankTotals(XMLable xml)
	{
		super(xml);
        // Each child of the root is one register. Its first child is the terminal id used as the
        // key, and a repeated id keeps the last block.
        XMLable[] ecrdata = getChildren();
        for(int i=0;i<ecrdata.length;i++)
        {
            Ecr ecr = new Ecr(ecrdata[i].getChildren());
            String term_id = ecrdata[i].getChild(0).getSimpleElementData();
            ecrs.put(term_id, ecr);
        }
	}

    /**
        * See method explanation for more details.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @param type Desired card type for which you want data.
        */
	public String getPurchaseCount(String ecrno, String type)
	{
        return(getData(ecrno, type, "Purchase", "Count"));
    }

    /**
      * See method explanation for more details.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @param type Desired card type for which you want data.
      */
	public String getPurchaseAmount(String ecrno, String type)
	{
        return(getData(ecrno, type, "Purchase", "Amount"));
    }

    /**
      * See method explanation for more details.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @param type Desired card type for which you want data.
      */
	public String getRefundCount(String ecrno, String type)
	{
        return(getData(ecrno, type, "Refund", "Count"));
    }

    /**
      * See method explanation for more details.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @param type Desired card type for which you want data.
      */
	public String getRefundAmount(String ecrno, String type)
	{
        return(getData(ecrno, type, "Refund", "Amount"));
    }

    /**
      * See method explanation for more details.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @param type Desired card type for which you want data.
      */
	public String getCorrectionCount(String ecrno, String type)
	{
        return(getData(ecrno, type, "Correction", "Count"));
    }

    /**
        * See method explanation for more details.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @param type Desired card type for which you want data.
        */
	public String getCorrectionAmount(String ecrno, String type)
    {
        return(getData(ecrno, type, "Correction", "Amount"));
	}
    
    /**
        * Internal use only. Returns "0" when no data exists for the lookup.
        */
    private String getData(String ecrno, String type, String txntype, String wanted)
    {
        // Any missing level, whether register, card type or transaction type, yields "0". A caller
        // therefore sees the same result for an absent entry as for a reported zero.
        Ecr e = (Ecr)ecrs.get(ecrno);
        if(e==null)
            return(new String("0"));
        Ecr.Card c = (Ecr.Card)e.cards.get(type);
        if(c==null)
            return(new String("0"));
        Ecr.Card.Data d = (Ecr.Card.Data)c.txntypes.get(txntype);
        if(d==null)
            return(new String("0"));
        // Any wanted value other than "Count" returns the amount.
        if(wanted.equals("Count"))
            return(d.getCount());
        else
            return(d.getAmount());
        
    }
    
    /**
        * This method will return an iterator of all of the ecr number
        * values for which there is data.  This is useful if you do not know what
        * ecrs exist for you to acquire the totals data from.<P>
        * @see OnlineTotals
        * @see OfflineTotals
        * @see Canada
        */
    public Iterator getEcrs()
    {
        // Hashtable keys come back in no guaranteed order.
        return(ecrs.keySet().iterator());
    }
    
    /**
        * This method will return an iterator of all the card types for whom
        * totals data exists for the specified ecr.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @see OnlineTotals
        * @see OfflineTotals
        * @see Canada
        */
    public Iterator getCardTypes(String ecrno)
    {
        // ecrno must be one returned by getEcrs. Unlike the count and amount getters, this has no
        // "0" fallback.
        return(((Ecr)ecrs.get(ecrno)).cards.keySet().iterator());
    }
    
    /**
        * This method will return true if the batch was closed successfully, false if not.
        * @param ecrno Number of the Ecr for which you want to acquire this data.
        * @see OnlineTotals
        * @see OfflineTotals
        * @see Canada
        */
    public boolean batchClosedOkay(String ecrno)
    {
        // ecrno must be one returned by getEcrs. Unlike the count and amount getters, this has no
        // fallback.
        return(((Ecr)ecrs.get(ecrno)).closed);
    }

}
