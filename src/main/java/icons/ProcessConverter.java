/*
 * Serializes a whole Process tree into an A3Process element and rebuilds it. writeProcess stores
 * the two IDs, fills phases, disciplines and iterations wrappers through PhaseConverter,
 * DisciplineConverter and IterationConverter, and then adds the view setting through
 * ProcessViewSettingXml when one is set. readProcess mirrors this, looking each section up by
 * name. PhaseConverter in turn descends to phase iterations and process cells, so one call here
 * covers every nested object. The document and array methods only place the same element pair
 * under a platform element or a suffixed wrapper.
 */
package icons;

import java.util.Iterator;

public class ProcessConverter {
    
    public static final String PLATFORM_ELEMENT = "A3Platform";
    public static final String PROCESS_ELEMENT = "A3Process";
    public static final String ID = "ID";
	public static final String PROJECT_ID = "projectID";
	public static final String PHASES = "phases";
	public static final String DISCIPLINES = "disciplines";
	public static final String ITERATIONS = "iterations";
    
    // Purpose: Convert Process to XmlDocument
    public static XmlDocument toDocument(Process object, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        writeProcess(object, xml.root().addElement(PLATFORM_ELEMENT), context);
        return xml;
    }
    
    // Purpose: Convert array of Process to XmlDocument
    public static XmlDocument toDocumentArray(Process[] array, ConversionContext context) {
        XmlDocument xml = new XmlDocument();
        XmlElement root = xml.root().addElement(PLATFORM_ELEMENT);
        // Requires a non-null array; null processes add nothing.
        for (Process item : array) {
        	writeProcess(item, root, context);
        }
        return xml;
    }
    
    // Purpose: Create Process Element
    public static XmlElement writeProcess(Process object, XmlElement parent, ConversionContext context) {
        if (object == null) {
            return null;
        }
        XmlElement result = parent.addElement(PROCESS_ELEMENT);
        result.setInt(ID, object.getId());
        result.setInt(PROJECT_ID, object.getProjectId());
        // The three list wrappers are always written, even when empty, so the read side's lookups
        // have a section to find.
        writePhases(object, result, context);
        writeDisciplines(object, result, context);
        writeIterations(object, result, context);
        // A null setting writes nothing, and readProcess then leaves the process without one.
        ProcessViewSetting viewSetting = object.getViewSetting();
        if (viewSetting != null) {
            ProcessViewSettingXml.toElement(viewSetting, result, context);
        }
        return result;
    }
    
    // Purpose: Create array of Process Elements called "A3ProcessArray_" + suffix
    public static XmlElement writeProcessArray(String suffix, Process[] array, XmlElement parent, ConversionContext context) {
        if (array == null) {
            return null;
        }
        // Suffix "main" names the wrapper A3ProcessArray_main; readProcessArray must receive the
        // same suffix.
        XmlElement result = parent.addElement("A3ProcessArray_" + suffix);
        for (Process item : array) {
           writeProcess(item, result, context);
        }
        return result;
    }
    
    // Purpose: Convert XmlDocument to Process
    public static Process fromDocument(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // Only the first child of the root is read, and the result is null when the root is empty;
        // release runs on both paths.
        Process result = root.getChildCount() > 0 ? readProcess(root.getChild(0), context) : null;
        xml.release();
        return result;
    }
    
    // Purpose: Convert XmlDocument to array of Process
    public static Process[] fromDocumentArray(XmlDocument xml, ConversionContext context) {
        if (xml == null) {
            return null;
        }
        XmlElement root = xml.document().firstElement();
        // One slot per child, filled in document order, so two process elements give an array of
        // length 2.
        Process[] result = new Process[root.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = root.children(); iterator.hasNext();) {
            result[i++] = readProcess(iterator.next(), context);
        }
        return result;
    }
    
    // Purpose: Convert Process Element to Process
    public static Process readProcess(XmlElement processElement, ConversionContext context) {
        Process process = new Process();
        process.setId(processElement.getInt(ID));
        process.setProjectId(processElement.getInt(PROJECT_ID));
        // Sections are fetched by name, and a missing one leaves that list empty rather than
        // failing.
        readPhases(processElement, process, context);
        readDisciplines(processElement, process, context);
        readIterations(processElement, process, context);
        // Looked up under the literal name A3ProcessViewSetting; when it is absent the process
        // keeps a null view setting.
        XmlElement viewSetting = processElement.getElement("A3ProcessViewSetting", 0);
        if (viewSetting != null) {
            process.setViewSetting(ProcessViewSettingXml.fromElement(viewSetting, context));
        }
        return process;
    }
    
    // Purpose: Convert array of Process Element called "A3ProcessArray_" + suffix to an array of Process
    public static Process[] readProcessArray(String suffix, XmlElement parent, ConversionContext context) {
        // A missing wrapper gives null, and an empty one gives a zero-length array.
        XmlElement child = parent.getElement("A3ProcessArray_" + suffix, 0);
        if (child == null) {
            return null;
        }
        Process[] result = new Process[child.getChildCount()];
        int i = 0;
        for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
            XmlElement element = iterator.next();
            result[i++] = readProcess(element, context);
        }
        return result;
    }
    
    private static XmlElement writePhases(Process value, XmlElement parent, ConversionContext context) {
        // Phases are written in list order, and each one carries its own nested iterations and
        // cells.
        XmlElement result = parent.addElement(PHASES);
        for (Iterator iterator = value.getPhases(); iterator.hasNext();) {
            Phase item = (Phase) iterator.next();
            PhaseConverter.writePhase(item, result, context);
        }
        return result;
    } 
    
    private static void readPhases(XmlElement parent, Process value, ConversionContext context) {
        // Only the first phases child counts; each of its children becomes a Phase appended in
        // document order.
        XmlElement child = parent.getElement(PHASES, 0);
        if (child != null) {
            for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
                XmlElement element = iterator.next();
                value.addPhase(PhaseConverter.readPhase(element, context));
            }
        }
    }    
    
    private static XmlElement writeDisciplines(Process value, XmlElement parent, ConversionContext context) {
        // Disciplines go through DisciplineConverter in list order.
        XmlElement result = parent.addElement(DISCIPLINES);
        for (Iterator iterator = value.getDisciplines(); iterator.hasNext();) {
            Discipline item = (Discipline) iterator.next();
            DisciplineConverter.writeDiscipline(item, result, context);
        }
        return result;
    } 
    
    private static void readDisciplines(XmlElement parent, Process value, ConversionContext context) {
        // A missing wrapper leaves the discipline list empty; otherwise children are appended in
        // order.
        XmlElement child = parent.getElement(DISCIPLINES, 0);
        if (child != null) {
            for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
                XmlElement element = iterator.next();
                value.addDiscipline(DisciplineConverter.readDiscipline(element, context));
            }
        }
    }    
    
    private static XmlElement writeIterations(Process value, XmlElement parent, ConversionContext context) {
        // Iterations are written in list order; null entries produce no element.
        XmlElement result = parent.addElement(ITERATIONS);
        for (Iterator iterator = value.getIterations(); iterator.hasNext();) {
            Iteration item = (Iteration) iterator.next();
            IterationConverter.writeIteration(item, result, context);
        }
        return result;
    } 
    
    private static void readIterations(XmlElement parent, Process value, ConversionContext context) {
        // Each child is read with IterationConverter.readIteration and appended in document order.
        XmlElement child = parent.getElement(ITERATIONS, 0);
        if (child != null) {
            for (Iterator<XmlElement> iterator = child.children(); iterator.hasNext();) {
                XmlElement element = iterator.next();
                value.addIteration(IterationConverter.readIteration(element, context));
            }
        }
    }    
}
