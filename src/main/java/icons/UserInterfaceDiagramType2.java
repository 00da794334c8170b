/*
 * Passes the label "UI" and the inherited WIREFRAME constant to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a user interface diagram on the diagrams page (see DiagramTypeIcon).
 */
public class UserInterfaceDiagramType2 extends DiagramTypeIcon {
	public UserInterfaceDiagramType2() {
		super("UI", WIREFRAME);
	}
}
