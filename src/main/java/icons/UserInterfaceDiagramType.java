package icons;

/**
 * The Class UserInterfaceDiagramType.
 */
public class UserInterfaceDiagramType extends DiagramTypeBase {

    /** Instantiates a new user interface diagram type. */
    public UserInterfaceDiagramType() {
        // Display name omits the word Diagram, unlike most types here.
        super("UserInterfaceDiagram", "User Interface", "icons/VPUML/diagram/userinterface/NewUserInterfacePaper.png");
    }
}
