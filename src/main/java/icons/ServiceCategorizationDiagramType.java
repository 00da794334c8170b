package icons;

/**
 * The Class ServiceCategorizationDiagramType.
 */
public class ServiceCategorizationDiagramType extends DiagramTypeBase {

    /** Instantiates a new service categorization diagram type. */
    public ServiceCategorizationDiagramType() {
        // Key carries the SoaML prefix, like the other service diagram types here.
        super("SoaMLServiceCategorizationDiagram", "Service Categorization Diagram", "icons/VPUML/diagram/categorizationdiagram/NewCategorizationPaper.png");
    }
}
