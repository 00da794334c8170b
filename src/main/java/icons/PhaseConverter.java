/*
 * Serializes a Phase to an A3Phase element carrying ID, name, active and filtered values plus a
 * phaseIterations wrapper, and rebuilds a Phase from such an element. ProcessConverter calls
 * writePhase and readPhase for each phase. They in turn hand every child to
 * PhaseIterationConverter, which descends to ProcessCellConverter. The document and array methods
 * only add the platform or suffixed wrapper around that pair, and context is handed down unchanged
 * at each level.
 */
package icons;

import java.util.Iterator;

public class PhaseConverter {
    
    public static final String PLATFORM_ELEMENT = "A3Platform";
    public static final String PHASE_ELEMENT = "A3Phase";
    public static final String ID = "ID";
	public static final String NAME = "name";
	public static final String ACTIVE = "active";
	public static final String FILTERED = "filtered";
	public static final String PHASE_ITERATIONS = "phaseIterations";
    
    // Purpose: Convert Phase to XmlDocument
    public static XmlDocument toDocument(Phase object, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        writePhase(object, xml.root().addElement(PLATFORM_ELEMENT), context);
        return xml;
    }
    
    // Purpose: Convert array of Phase to XmlDocument
    public static XmlDocument toDocumentArray(Phase[] array, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        XmlElement root = xml.root().addElement(PLATFORM_ELEMENT);
        // A null array throws on the loop; null phases add no element.
        for (Phase item : array) {
        	writePhase(item, root, context);
        }
        return xml;
    }
    
    // Purpose: Create Phase Element
    public static XmlElement writePhase(Phase object, XmlElement parent, ConversionContext context) {
        if (object == null) {
            return null;
        }
        XmlElement result = parent.addElement(PHASE_ELEMENT);
        result.setInt(ID, object.getId());
        result.setString(NAME, object.getName());
        result.setBoolean(ACTIVE, object.isActive());
        result.setBoolean(FILTERED, object.isFiltered());
        // The wrapper is written even for a phase with no iterations, so an empty list produces an
        // empty phaseIterations element.
        writePhaseIterations(object, result, context);
        return result;
    }
    
    // Purpose: Create array of Phase Elements called "A3PhaseArray_" + suffix
    public static XmlElement writePhaseArray(String suffix, Phase[] array, XmlElement parent, ConversionContext context) {
        if (array == null) {
            return null;
        }
        XmlElement result = parent.addElement("A3PhaseArray_" + suffix);
        for (Phase item : array) {
           writePhase(item, result, context);
        }
        return result;
    }
    
    // Purpose: Convert XmlDocument to Phase
    public static Phase fromDocument(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Reads only the first phase under the root; with no children the result is null, and the
        // document is released on both paths.
        Phase result = root.getChildCount() > 0 ? readPhase(root.getChild(0), context) : null;
        xml.release();
        return result;
    }
    
    // Purpose: Convert XmlDocument to array of Phase
    public static Phase[] fromDocumentArray(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Sized by child count, so two child elements give a two-slot array filled in document
        // order.
        Phase[] result = new Phase[root.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = root.children(); iterator.hasNext();) {
            result[i++] = readPhase(iterator.next(), context);
        }
        return result;
    }
    
    // Purpose: Convert Phase Element to Phase
    public static Phase readPhase(XmlElement phaseElement, ConversionContext context) {
        Phase phase = new Phase();
        phase.setId(phaseElement.getInt(ID));
        phase.setName(phaseElement.getString(NAME));
        phase.setActive(phaseElement.getBoolean(ACTIVE));
        phase.setFiltered(phaseElement.getBoolean(FILTERED));
        // A missing phaseIterations wrapper leaves the phase's list empty rather than failing.
        readPhaseIterations(phaseElement, phase, context);
        return phase;
    }
    
    // Purpose: Convert array of Phase Element called "A3PhaseArray_" + suffix to an array of Phase
    public static Phase[] readPhaseArray(String suffix, XmlElement parent, ConversionContext context) {
        // A missing wrapper gives null, while an empty one gives a zero-length array.
        XmlElement child = parent.getElement("A3PhaseArray_" + suffix, 0);
        if (child == null) {
            return null;
        }
        Phase[] result = new Phase[child.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
            XmlElement element = iterator.next();
            result[i++] = readPhase(element, context);
        }
        return result;
    }
    
    private static XmlElement writePhaseIterations(Phase value, XmlElement parent, ConversionContext context) {
        // Items come from the phase's own iterator in insertion order; null entries are skipped by
        // writePhaseIteration.
        XmlElement result = parent.addElement(PHASE_ITERATIONS);
        for (Iterator iterator = value.getPhaseIterations(); iterator.hasNext();) {
            PhaseIteration item = (PhaseIteration) iterator.next();
            PhaseIterationConverter.writePhaseIteration(item, result, context);
        }
        return result;
    } 
    
    private static void readPhaseIterations(XmlElement parent, Phase value, ConversionContext context) {
        // Only the first phaseIterations child is consulted; each of its children is read and
        // appended, preserving document order.
        XmlElement child = parent.getElement(PHASE_ITERATIONS, 0);
        if (child != null) {
            for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
                XmlElement element = iterator.next();
                value.addPhaseIteration(PhaseIterationConverter.readPhaseIteration(element, context));
            }
        }
    }    
}
