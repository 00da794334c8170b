/*
 * Passes the label "UC" and the UML constant to DiagramTypeIcon, adding no behavior.
 */
package icons;

/**
 * Icon of a use case diagram on the diagrams page (see DiagramTypeIcon).
 */
public class UseCaseDiagramType2 extends DiagramTypeIcon {
	public UseCaseDiagramType2() {
		super("UC", UML);
	}
}
