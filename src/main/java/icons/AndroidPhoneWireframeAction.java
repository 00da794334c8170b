/*
 * Creates a phone wireframe diagram of kind WFAndroidPhoneDiagram, gated by the shared wireframe
 * flag, with an optional "New " label prefix.
 */
package icons;

public class AndroidPhoneWireframeAction extends DiagramCreateAction {
	
	public AndroidPhoneWireframeAction(boolean prefixNew) {
		super("WFAndroidPhoneDiagram", FeatureFlags.wireframe, (prefixNew?"New ":"")+"Android Phone Wireframe", 'A', "icons/VPUML/diagram/wireframediagram/android/NewWireframeDiagramAndroidPhone.png");
	}
	
}
