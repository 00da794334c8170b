/*
 * Diagram type icon labelled "ERD" in the database group.
 */
package icons;

/**
 * Icon of an entity relationship diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ERDiagramType extends DiagramTypeIcon {
	public ERDiagramType() {
		super("ERD", DATABASE);
	}
}
