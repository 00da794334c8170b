/*
 * Creates a "WFIPadDiagram" kind tablet wireframe, gated by the shared wireframe flag, with an
 * optional prefix.
 */
package icons;

public class IPadWireframeAction extends DiagramCreateAction {
	
	public IPadWireframeAction(boolean prefixNew) {
		super("WFIPadDiagram", FeatureFlags.wireframe, (prefixNew?"New ":"")+"iPad Wireframe", 'P', "icons/VPUML/diagram/wireframediagram/iOS/NewWireframeDiagramiPad.png");
	}
	
}
