package icons;

/**
 * The Class ServicesArchitectureDiagramType.
 */
public class ServicesArchitectureDiagramType extends DiagramTypeBase {

    /** Instantiates a new services architecture diagram type. */
    public ServicesArchitectureDiagramType() {
        // Key carries the SoaML prefix, like the other service diagram types here.
        super("SoaMLServicesArchitectureDiagram", "Services Architecture Diagram", "icons/VPUML/diagram/servicesarchitecturediagram/NewServicesArchitecturePaper.png");
    }
}
