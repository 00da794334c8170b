package icons;

/**
 * Icon of an object relational mapping diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ORMDiagramType extends DiagramTypeIcon {
	public ORMDiagramType() {
		super("ORM", DATABASE);
	}
}
