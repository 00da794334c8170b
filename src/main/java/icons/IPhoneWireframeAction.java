/*
 * Creates a "WFIPhoneDiagram" kind phone wireframe, gated by the shared wireframe flag, with an
 * optional prefix.
 */
package icons;

public class IPhoneWireframeAction extends DiagramCreateAction {
	
	public IPhoneWireframeAction(boolean prefixNew) {
		super("WFIPhoneDiagram", FeatureFlags.wireframe, (prefixNew?"New ":"")+"iPhone Wireframe", 'I', "icons/VPUML/diagram/wireframediagram/iOS/NewWireframeDiagramiPhone.png");
	}
	
}
