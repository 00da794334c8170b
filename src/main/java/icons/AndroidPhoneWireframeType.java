package icons;

/**
 * The Class AndroidPhoneWireframeType.
 */
public class AndroidPhoneWireframeType extends DiagramTypeBase {

    /** Instantiates a new android phone wireframe type. */
    public AndroidPhoneWireframeType() {
        // The WF prefix on the key is shared by every wireframe type here.
        super("WFAndroidPhoneDiagram", "Android Phone Wireframe", "icons/VPUML/diagram/wireframediagram/android/NewWireframeDiagramAndroidPhone.png");
    }
}
