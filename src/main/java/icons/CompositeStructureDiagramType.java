/*
 * Passes the short label "CS" and the UML category to the base icon.
 */
package icons;

/**
 * Icon of a composite structure diagram on the diagrams page (see DiagramTypeIcon).
 */
public class CompositeStructureDiagramType extends DiagramTypeIcon {
	public CompositeStructureDiagramType() {
		super("CS", UML);
	}
}
