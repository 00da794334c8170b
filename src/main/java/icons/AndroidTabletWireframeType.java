package icons;

/**
 * The Class AndroidTabletWireframeType.
 */
public class AndroidTabletWireframeType extends DiagramTypeBase {

    /** Instantiates a new android tablet wireframe type. */
    public AndroidTabletWireframeType() {
        // The WF prefix on the key is shared by every wireframe type here.
        super("WFAndroidTabletDiagram", "Android Tablet Wireframe", "icons/VPUML/diagram/wireframediagram/android/NewWireframeDiagramAndroidTablet.png");
    }
}
