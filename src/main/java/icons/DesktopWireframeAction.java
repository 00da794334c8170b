/*
 * Creates a "WFDesktopDiagram" kind diagram labelled "Desktop Wireframe", gated by the shared
 * wireframe flag, with an optional prefix.
 */
package icons;

public class DesktopWireframeAction extends DiagramCreateAction {
	
	public DesktopWireframeAction(boolean prefixNew) {
		super("WFDesktopDiagram", FeatureFlags.wireframe, (prefixNew?"New ":"")+"Desktop Wireframe", 'K', "icons/VPUML/diagram/wireframediagram/desktop/NewWireframeDiagramDesktop.png");
	}
	
}
