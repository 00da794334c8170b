package icons;

/**
 * The Class IPadWireframeType.
 */
public class IPadWireframeType extends DiagramTypeBase {

    /** Instantiates a new iPad wireframe type. */
    public IPadWireframeType() {
        // Key takes the WF prefix; the icon lives in the iOS folder.
        super("WFIPadDiagram", "iPad Wireframe", "icons/VPUML/diagram/wireframediagram/iOS/NewWireframeDiagramiPad.png");
    }
}
