package icons;

/**
 * The Class WsdlDiagramType.
 */
public class WsdlDiagramType extends DiagramTypeBase {

    /** Instantiates a new wsdl diagram type. */
    public WsdlDiagramType() {
        // Key and label use upper-case WSDL, unlike the class name.
        super("WSDLDiagram", "WSDL Diagram", "icons/VPUML/diagram/wsdldiagram/NewWSDLPaper.png");
    }
}
