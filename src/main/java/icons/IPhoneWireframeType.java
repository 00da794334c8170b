package icons;

/**
 * The Class IPhoneWireframeType.
 */
public class IPhoneWireframeType extends DiagramTypeBase {

    /** Instantiates a new iPhone wireframe type. */
    public IPhoneWireframeType() {
        // Key takes the WF prefix; the icon lives in the iOS folder.
        super("WFIPhoneDiagram", "iPhone Wireframe", "icons/VPUML/diagram/wireframediagram/iOS/NewWireframeDiagramiPhone.png");
    }
}
