/*
 * Turns ProcessCell objects into A3ProcessCell elements carrying ID and disciplineID int values,
 * and reads them back. It is the leaf of the conversion tree: PhaseIterationConverter calls
 * writeProcessCell and readProcessCell for each cell, and nothing here descends further. The
 * document and array methods wrap the same pair under a platform element or a suffixed wrapper.
 */
package icons;

import java.util.Iterator;

public class ProcessCellConverter {
    
    public static final String PLATFORM_ELEMENT = "A3Platform";
    public static final String PROCESS_CELL_ELEMENT = "A3ProcessCell";
    public static final String ID = "ID";
	public static final String DISCIPLINE_ID = "disciplineID";
    
    // Purpose: Convert ProcessCell to XmlDocument
    public static XmlDocument toDocument(ProcessCell object, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        writeProcessCell(object, xml.root().addElement(PLATFORM_ELEMENT), context);
        return xml;
    }
    
    // Purpose: Convert array of ProcessCell to XmlDocument
    public static XmlDocument toDocumentArray(ProcessCell[] array, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        XmlElement root = xml.root().addElement(PLATFORM_ELEMENT);
        // The array must be non-null; null cells add no element.
        for (ProcessCell item : array) {
        	writeProcessCell(item, root, context);
        }
        return xml;
    }
    
    // Purpose: Create ProcessCell Element
    public static XmlElement writeProcessCell(ProcessCell object, XmlElement parent, ConversionContext context) {
        if (object == null) {
            return null;
        }
        XmlElement result = parent.addElement(PROCESS_CELL_ELEMENT);
        result.setInt(ID, object.getId());
        // Only the discipline's number is stored, not the discipline itself.
        result.setInt(DISCIPLINE_ID, object.getDisciplineId());
        return result;
    }
    
    // Purpose: Create array of ProcessCell Elements called "A3ProcessCellArray_" + suffix
    public static XmlElement writeProcessCellArray(String suffix, ProcessCell[] array, XmlElement parent, ConversionContext context) {
        if (array == null) {
            return null;
        }
        // Suffix "x" gives A3ProcessCellArray_x. Writing {a, null, b} adds two child elements,
        // which read back as a two-element array.
        XmlElement result = parent.addElement("A3ProcessCellArray_" + suffix);
        for (ProcessCell item : array) {
           writeProcessCell(item, result, context);
        }
        return result;
    }
    
    // Purpose: Convert XmlDocument to ProcessCell
    public static ProcessCell fromDocument(XmlDocument xml, ConversionContext context) {
        // A null document gives null without calling release.
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Reads just the first child, or gives null for an empty root; release runs on both paths.
        ProcessCell result = root.getChildCount() > 0 ? readProcessCell(root.getChild(0), context) : null;
        xml.release();
        return result;
    }
    
    // Purpose: Convert XmlDocument to array of ProcessCell
    public static ProcessCell[] fromDocumentArray(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Sized from the child count and filled in document order.
        ProcessCell[] result = new ProcessCell[root.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = root.children(); iterator.hasNext();) {
            result[i++] = readProcessCell(iterator.next(), context);
        }
        return result;
    }
    
    // Purpose: Convert ProcessCell Element to ProcessCell
    public static ProcessCell readProcessCell(XmlElement processCellElement, ConversionContext context) {
        // A fresh cell starts with both IDs at 0, then takes each one from the element.
        ProcessCell processCell = new ProcessCell();
        processCell.setId(processCellElement.getInt(ID));
        processCell.setDisciplineId(processCellElement.getInt(DISCIPLINE_ID));
        return processCell;
    }
    
    // Purpose: Convert array of ProcessCell Element called "A3ProcessCellArray_" + suffix to an array of ProcessCell
    public static ProcessCell[] readProcessCellArray(String suffix, XmlElement parent, ConversionContext context) {
        // A missing wrapper yields null; an empty wrapper yields a zero-length array.
        XmlElement child = parent.getElement("A3ProcessCellArray_" + suffix, 0);
        if (child == null) {
            return null;
        }
        ProcessCell[] result = new ProcessCell[child.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
            XmlElement element = iterator.next();
            result[i++] = readProcessCell(element, context);
        }
        return result;
    }
}
