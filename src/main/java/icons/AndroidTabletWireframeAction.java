/*
 * Creates a tablet wireframe diagram of kind WFAndroidTabletDiagram, gated by the shared wireframe
 * flag, with an optional "New " label prefix.
 */
package icons;

public class AndroidTabletWireframeAction extends DiagramCreateAction {
	
	public AndroidTabletWireframeAction(boolean prefixNew) {
		super("WFAndroidTabletDiagram", FeatureFlags.wireframe, (prefixNew?"New ":"")+"Android Tablet Wireframe", 'N', "icons/VPUML/diagram/wireframediagram/android/NewWireframeDiagramAndroidTablet.png");
	}
	
}
