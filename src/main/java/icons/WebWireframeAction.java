/*
 * Creates a "WFWebDiagram" kind diagram labelled "Web Wireframe", gated by the shared wireframe
 * flag, with an optional prefix.
 */
package icons;

public class WebWireframeAction extends DiagramCreateAction {
	
	public WebWireframeAction(boolean prefixNew) {
		super("WFWebDiagram", FeatureFlags.wireframe, (prefixNew?"New ":"")+"Web Wireframe", 'W', "icons/VPUML/diagram/wireframediagram/web/NewWireframeDiagramWeb.png");
	}
	
}
