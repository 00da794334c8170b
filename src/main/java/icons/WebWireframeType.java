package icons;

/**
 * The Class WebWireframeType.
 */
public class WebWireframeType extends DiagramTypeBase {

    /** Instantiates a new web wireframe type. */
    public WebWireframeType() {
        // Key takes the WF prefix used by all wireframe types here.
        super("WFWebDiagram", "Web Wireframe", "icons/VPUML/diagram/wireframediagram/web/NewWireframeDiagramWeb.png");
    }
}
