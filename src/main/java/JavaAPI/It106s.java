/*
 * Builds an it106s XML element with two required simple children, it10618 then it10719, or is
 * built from an existing XMLable by the parent constructor.
 */
package JavaAPI;

import JavaAPI.xmlable.XMLable;
import JavaAPI.xmlable.XMLableException;

public class It106s extends XMLable
{
    public It106s( String it10618, String it10719 ) throws XMLableException
    {
        super("it106s", 0);

        // An empty string is rejected the same as null, so "" throws too.
        if ( it10618 == null || it10618.length() < 1 )
        {
            throw new XMLableException("it10618 cannot be null");
        }else{
            addChild(XMLable.makeSimpleElement("it10618",it10618));
        }

        if ( it10719 == null || it10719.length() < 1 )
        {
            throw new XMLableException("it10719 cannot be null");
        }else{
            addChild(XMLable.makeSimpleElement("it10719",it10719));
        }
    }
    
    public It106s( XMLable o )
	{
		super( o );
	}
}
