package icons;

/**
 * The Class ProcessMapDiagramType.
 */
public class ProcessMapDiagramType extends DiagramTypeBase {

    /** Instantiates a new process map diagram type. */
    public ProcessMapDiagramType() {
        // Display name is the key split into words; icon under processmapdiagram.
        super("ProcessMapDiagram", "Process Map Diagram", "icons/VPUML/diagram/processmapdiagram/NewProcessMapPaper.png");
    }
}
