package icons;

/**
 * The Class DesktopWireframeType.
 */
public class DesktopWireframeType extends DiagramTypeBase {

    /** Instantiates a new desktop wireframe type. */
    public DesktopWireframeType() {
        // Key takes the WF prefix used by all wireframe types here.
        super("WFDesktopDiagram", "Desktop Wireframe", "icons/VPUML/diagram/wireframediagram/desktop/NewWireframeDiagramDesktop.png");
    }
}
