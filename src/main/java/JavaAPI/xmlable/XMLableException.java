package JavaAPI.xmlable;

/**
 * Thrown when an XML block is refused: a required value is missing, or text is not XML.
 */
public class XMLableException extends Exception
{
    /**
     * @param message the reason the block was refused
     */
    public XMLableException(String message)
    {
        super(message);
    }
}
