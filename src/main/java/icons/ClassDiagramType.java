/*
 * Passes the code "CD" and the UML constant to the icon base.
 */
package icons;

/**
 * Icon of a class diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ClassDiagramType extends DiagramTypeIcon {
	public ClassDiagramType() {
		super("CD", UML);
	}
}
