package JavaAPI.xmlable;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * An XML element: a name, and either text (a simple element) or ordered children.
 * Every transaction and block of the API is one; it writes itself as XML text with toXml
 * and is read back from XML text with parse.
 */
public class XMLable
{
    private String name;
    private String data;
    private List children;

    /**
     * Creates an empty element.
     * @param name     the element name
     * @param capacity the number of children expected (0 when unknown)
     */
    public XMLable(String name, int capacity)
    {
        this.name = name;
        this.children = new ArrayList(capacity);
    }

    /**
     * Wraps an existing element: same name, text and children.
     * @param xml the element to wrap
     */
    public XMLable(XMLable xml)
    {
        this.name = xml.name;
        this.data = xml.data;
        this.children = new ArrayList(xml.children);
    }

    /**
     * Creates a simple element holding text.
     * @param name the element name
     * @param data the text, written as an empty element when null
     */
    public static XMLable makeSimpleElement(String name, String data)
    {
        XMLable x = new XMLable(name, 0);
        x.data = data;
        return(x);
    }

    /**
     * Reads an element from XML text.
     * @param xml the XML text
     * @throws XMLableException when the text is not XML
     */
    public static XMLable parse(String xml) throws XMLableException
    {
        try
        {
            return(fromNode(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement()));
        }
        catch (Exception e)
        {
            throw new XMLableException(e.getMessage());
        }
    }

    private static XMLable fromNode(Element e)
    {
        XMLable x = new XMLable(e.getTagName(), 0);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                x.addChild(fromNode((Element)n));
        if (x.children.isEmpty())
            x.data = e.getTextContent();
        return(x);
    }

    /**
     * Appends a child element; null adds nothing.
     */
    public void addChild(XMLable child)
    {
        if (child != null)
            children.add(child);
    }

    /**
     * Returns the child at the given position.
     */
    public XMLable getChild(int i)
    {
        return((XMLable)children.get(i));
    }

    /**
     * Returns the children in order.
     */
    public XMLable[] getChildren()
    {
        return((XMLable[])children.toArray(new XMLable[children.size()]));
    }

    /**
     * Returns the element name.
     */
    public String getElementName()
    {
        return(name);
    }

    /**
     * Returns the text of a simple element.
     */
    public String getSimpleElementData()
    {
        return(data);
    }

    private int indexOf(String childName)
    {
        for (int i = 0; i < children.size(); i++)
            if (getChild(i).name.equals(childName))
                return(i);
        return(-1);
    }

    /**
     * Returns the text of the named child, or the child itself where it has children;
     * null where there is none.
     */
    public Object get(String childName)
    {
        int i = indexOf(childName);
        if (i < 0)
            return(null);
        XMLable c = getChild(i);
        return(c.children.isEmpty() ? c.data : c);
    }

    /**
     * Returns the text of the named child, or null where there is none.
     */
    public String getField(String childName)
    {
        int i = indexOf(childName);
        return(i < 0 ? null : getChild(i).data);
    }

    /**
     * Replaces the named child, else appends it; null stores nothing.
     * @param childName the element name
     * @param value     a String, stored as a simple element, or an XMLable, stored as it is
     */
    public void set(String childName, Object value)
    {
        if (value == null)
            return;
        XMLable c = value instanceof XMLable ? (XMLable)value : makeSimpleElement(childName, value.toString());
        int i = indexOf(childName);
        if (i < 0)
            children.add(c);
        else
            children.set(i, c);
    }

    /**
     * Writes this element as XML text, with &amp; &lt; &gt; escaped.
     */
    public String toXml()
    {
        StringBuffer sb = new StringBuffer("<").append(name).append(">");
        if (data != null)
            sb.append(data.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        for (int i = 0; i < children.size(); i++)
            sb.append(getChild(i).toXml());
        return(sb.append("</").append(name).append(">").toString());
    }
}
