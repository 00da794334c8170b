/*
 * Passes the label "PKG" and UML to DiagramTypeIcon for a package diagram.
 */
package icons;

/**
 * Icon of a package diagram on the diagrams page (see DiagramTypeIcon).
 */
public class PackageDiagramType2 extends DiagramTypeIcon {
	public PackageDiagramType2() {
		super("PKG", UML);
	}
}
