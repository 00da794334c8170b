/*
 * Maps diagram type names to writer classes and creates a fresh writer for each request, falling
 * back to DefaultDiagramWriter.
 */
package icons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DiagramWriterRegistry {

    /**
     * Shared instance, created when the class loads; the constructor stays public, so other
     * instances can still be made.
     */
    private static DiagramWriterRegistry instance = new DiagramWriterRegistry();

    public static DiagramWriterRegistry getInstance() {
        return instance;
    }
    private Map writerClasses;

    public DiagramWriterRegistry() {
        this.writerClasses = new HashMap();
        this.writerClasses.put("TextualAnalysis", TextualAnalysisWriter.class);
        this.writerClasses.put("ERDiagram", ERDiagramWriter.class);
        this.writerClasses.put("BusinessProcessDiagram", ProjectDocumentTemplate.class);
        this.writerClasses.put("GridDiagram", GridDiagramWriter.class);
        this.writerClasses.put("MatrixDiagram", MatrixDiagramWriter.class);
        this.writerClasses.put("ChartDiagram", DiagramDocumentGenerator.class);
        this.writerClasses.put("DTBDecisionTableEditorDiagram", ModelDocumentGenerator.class);
        // Restricted folder types are added after the fixed entries, so a folder type equal to one
        // of those keys replaces that key's writer.
        for (Iterator i = FolderRegistry.restrictedDiagramTypes.iterator(); i.hasNext();) {
            String folder = (String) i.next();
            this.writerClasses.put(folder, FolderDiagramWriter.class);
        }
    }

    /**
     * Each call builds a new instance through the class's no-argument constructor. An unknown
     * type, a failed construction, or a class that is not a DiagramSectionWriter (the cast throws
     * and the exception is logged) all yield a DefaultDiagramWriter.
     */
    public DiagramSectionWriter createWriter(String diagramType) {
        Class writerClass = (Class) this.writerClasses.get(diagramType);
        DiagramSectionWriter writer = null;

        if (writerClass != null) {
            try {
                writer = (DiagramSectionWriter) writerClass.newInstance();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }

        if (writer == null) {
            writer = new DefaultDiagramWriter();
        }

        return writer;
    }
}
