/*
 * Maps Iteration objects, each an int ID and a name, to A3Iteration elements with ID and name
 * values, and back. writeIteration and readIteration do the per-element work. The document methods
 * wrap them under a platform element, and the array methods wrap them under a suffixed wrapper
 * element. ProcessConverter calls the same pair for a process's iterations list. Writers return
 * null for a null input, so a null entry in an array leaves no element and reads back as a shorter
 * array.
 */
package icons;

import java.util.Iterator;

public class IterationConverter {
    
    public static final String PLATFORM_ELEMENT = "A3Platform";
    public static final String ITERATION_ELEMENT = "A3Iteration";
    public static final String ID = "ID";
	public static final String NAME = "name";
    
    // Purpose: Convert Iteration to XmlDocument
    public static XmlDocument toDocument(Iteration object, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        writeIteration(object, xml.root().addElement(PLATFORM_ELEMENT), context);
        return xml;
    }
    
    // Purpose: Convert array of Iteration to XmlDocument
    public static XmlDocument toDocumentArray(Iteration[] array, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        XmlElement root = xml.root().addElement(PLATFORM_ELEMENT);
        // The array must not be null, since the for-each loop dereferences it; null items are
        // skipped by writeIteration.
        for (Iteration item : array) {
        	writeIteration(item, root, context);
        }
        return xml;
    }
    
    // Purpose: Create Iteration Element
    public static XmlElement writeIteration(Iteration object, XmlElement parent, ConversionContext context) {
        if (object == null) {
            return null;
        }
        XmlElement result = parent.addElement(ITERATION_ELEMENT);
        result.setInt(ID, object.getId());
        result.setString(NAME, object.getName());
        return result;
    }
    
    // Purpose: Create array of Iteration Elements called "A3IterationArray_" + suffix
    public static XmlElement writeIterationArray(String suffix, Iteration[] array, XmlElement parent, ConversionContext context) {
        if (array == null) {
            return null;
        }
        // A null suffix still concatenates, giving A3IterationArray_null; readIterationArray must
        // be given the same suffix to find the wrapper.
        XmlElement result = parent.addElement("A3IterationArray_" + suffix);
        for (Iteration item : array) {
           writeIteration(item, result, context);
        }
        return result;
    }
    
    // Purpose: Convert XmlDocument to Iteration
    public static Iteration fromDocument(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Only the first child is read and an empty root yields null; release runs on both paths
        // before returning.
        Iteration result = root.getChildCount() > 0 ? readIteration(root.getChild(0), context) : null;
        xml.release();
        return result;
    }
    
    // Purpose: Convert XmlDocument to array of Iteration
    public static Iteration[] fromDocumentArray(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // The array is sized from the child count and filled in document order, so three children
        // land at indexes 0, 1 and 2.
        Iteration[] result = new Iteration[root.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = root.children(); iterator.hasNext();) {
            result[i++] = readIteration(iterator.next(), context);
        }
        return result;
    }
    
    // Purpose: Convert Iteration Element to Iteration
    public static Iteration readIteration(XmlElement iterationElement, ConversionContext context) {
        Iteration iteration = new Iteration();
        iteration.setId(iterationElement.getInt(ID));
        iteration.setName(iterationElement.getString(NAME));
        return iteration;
    }
    
    // Purpose: Convert array of Iteration Element called "A3IterationArray_" + suffix to an array of Iteration
    public static Iteration[] readIterationArray(String suffix, XmlElement parent, ConversionContext context) {
        // Index 0 selects the first match. A missing wrapper returns null, while an empty wrapper
        // returns a zero-length array.
        XmlElement child = parent.getElement("A3IterationArray_" + suffix, 0);
        if (child == null) {
            return null;
        }
        Iteration[] result = new Iteration[child.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
            XmlElement element = iterator.next();
            result[i++] = readIteration(element, context);
        }
        return result;
    }
}
