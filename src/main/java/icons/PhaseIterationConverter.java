/*
 * Converts PhaseIteration objects to A3PhaseIteration elements and back, including their optional
 * dates and a nested processCells list handled by ProcessCellConverter. PhaseConverter reaches
 * writePhaseIteration and readPhaseIteration for each phase's children. The document and array
 * methods wrap the same two calls under a platform element or a suffixed wrapper. Dates travel as
 * millisecond long values written only when present, and reading checks for each one before
 * building a Date, so a null date comes back as null.
 */
package icons;

import java.util.Iterator;

public class PhaseIterationConverter {
    
    public static final String PLATFORM_ELEMENT = "A3Platform";
    public static final String PHASE_ITERATION_ELEMENT = "A3PhaseIteration";
    public static final String ID = "ID";
	public static final String NAME = "name";
	public static final String ITERATION_ID = "iterationID";
	public static final String FROM_DATE = "fromDate";
	public static final String TO_DATE = "toDate";
	public static final String ACTIVE = "active";
	public static final String FILTERED = "filtered";
	public static final String PROCESS_CELLS = "processCells";
    
    // Purpose: Convert PhaseIteration to XmlDocument
    public static XmlDocument toDocument(PhaseIteration object, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        writePhaseIteration(object, xml.root().addElement(PLATFORM_ELEMENT), context);
        return xml;
    }
    
    // Purpose: Convert array of PhaseIteration to XmlDocument
    public static XmlDocument toDocumentArray(PhaseIteration[] array, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        XmlElement root = xml.root().addElement(PLATFORM_ELEMENT);
        // Requires a non-null array; null items write nothing.
        for (PhaseIteration item : array) {
        	writePhaseIteration(item, root, context);
        }
        return xml;
    }
    
    // Purpose: Create PhaseIteration Element
    public static XmlElement writePhaseIteration(PhaseIteration object, XmlElement parent, ConversionContext context) {
        if (object == null) {
            return null;
        }
        XmlElement result = parent.addElement(PHASE_ITERATION_ELEMENT);
        // ID and iterationID are both written as ints, so the link to an iteration survives only
        // as its number.
        result.setInt(ID, object.getId());
        result.setString(NAME, object.getName());
        result.setInt(ITERATION_ID, object.getIterationId());
        // Stored as Date.getTime milliseconds since the epoch, so a Date of 1000 ms becomes the
        // long 1000; a null date leaves the value out entirely.
        java.util.Date fromDate = object.getFromDate();
        if (fromDate != null) {
            result.setLong(FROM_DATE, fromDate.getTime());
        }
        java.util.Date toDate = object.getToDate();
        if (toDate != null) {
            result.setLong(TO_DATE, toDate.getTime());
        }
        result.setBoolean(ACTIVE, object.isActive());
        result.setBoolean(FILTERED, object.isFiltered());
        // Always adds a processCells wrapper, which is empty when the iteration has no cells.
        writeProcessCells(object, result, context);
        return result;
    }
    
    // Purpose: Create array of PhaseIteration Elements called "A3PhaseIterationArray_" + suffix
    public static XmlElement writePhaseIterationArray(String suffix, PhaseIteration[] array, XmlElement parent, ConversionContext context) {
        if (array == null) {
            return null;
        }
        // The element name is the prefix plus suffix, so suffix "2" gives A3PhaseIterationArray_2;
        // readPhaseIterationArray needs the same suffix.
        XmlElement result = parent.addElement("A3PhaseIterationArray_" + suffix);
        for (PhaseIteration item : array) {
           writePhaseIteration(item, result, context);
        }
        return result;
    }
    
    // Purpose: Convert XmlDocument to PhaseIteration
    public static PhaseIteration fromDocument(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Only the root's first child is read, and the result is null when there is none; release
        // runs before either result is returned.
        PhaseIteration result = root.getChildCount() > 0 ? readPhaseIteration(root.getChild(0), context) : null;
        xml.release();
        return result;
    }
    
    // Purpose: Convert XmlDocument to array of PhaseIteration
    public static PhaseIteration[] fromDocumentArray(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // One slot per child, filled in document order.
        PhaseIteration[] result = new PhaseIteration[root.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = root.children(); iterator.hasNext();) {
            result[i++] = readPhaseIteration(iterator.next(), context);
        }
        return result;
    }
    
    // Purpose: Convert PhaseIteration Element to PhaseIteration
    public static PhaseIteration readPhaseIteration(XmlElement phaseIterationElement, ConversionContext context) {
        // Starts from a fresh object whose dates are null, flags false and cell list empty, so
        // only values found in the element change it.
        PhaseIteration phaseIteration = new PhaseIteration();
        phaseIteration.setId(phaseIterationElement.getInt(ID));
        phaseIteration.setName(phaseIterationElement.getString(NAME));
        phaseIteration.setIterationId(phaseIterationElement.getInt(ITERATION_ID));
        // The presence check keeps a missing date null instead of reading a value that was never
        // written; the long 1000 reads back as a Date of 1000 ms.
        if (phaseIterationElement.hasAttribute(FROM_DATE)) {
            phaseIteration.setFromDate(new java.util.Date(phaseIterationElement.getLong(FROM_DATE)));
        }
        if (phaseIterationElement.hasAttribute(TO_DATE)) {
            phaseIteration.setToDate(new java.util.Date(phaseIterationElement.getLong(TO_DATE)));
        }
        phaseIteration.setActive(phaseIterationElement.getBoolean(ACTIVE));
        phaseIteration.setFiltered(phaseIterationElement.getBoolean(FILTERED));
        // A missing processCells wrapper leaves the cell list empty.
        readProcessCells(phaseIterationElement, phaseIteration, context);
        return phaseIteration;
    }
    
    // Purpose: Convert array of PhaseIteration Element called "A3PhaseIterationArray_" + suffix to an array of PhaseIteration
    public static PhaseIteration[] readPhaseIterationArray(String suffix, XmlElement parent, ConversionContext context) {
        // An absent wrapper gives null; a present but empty one gives a zero-length array.
        XmlElement child = parent.getElement("A3PhaseIterationArray_" + suffix, 0);
        if (child == null) {
            return null;
        }
        PhaseIteration[] result = new PhaseIteration[child.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
            XmlElement element = iterator.next();
            result[i++] = readPhaseIteration(element, context);
        }
        return result;
    }
    
    private static XmlElement writeProcessCells(PhaseIteration value, XmlElement parent, ConversionContext context) {
        XmlElement result = parent.addElement(PROCESS_CELLS);
        // Writes cells in list order; null cells are skipped by writeProcessCell.
        for (Iterator iterator = value.getProcessCells(); iterator.hasNext();) {
            ProcessCell item = (ProcessCell) iterator.next();
            ProcessCellConverter.writeProcessCell(item, result, context);
        }
        return result;
    } 
    
    private static void readProcessCells(XmlElement parent, PhaseIteration value, ConversionContext context) {
        // Only the first processCells child is used; its children are appended in document order.
        XmlElement child = parent.getElement(PROCESS_CELLS, 0);
        if (child != null) {
            for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
                XmlElement element = iterator.next();
                value.addProcessCell(ProcessCellConverter.readProcessCell(element, context));
            }
        }
    }    
}
