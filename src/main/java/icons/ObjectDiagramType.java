package icons;

/**
 * Icon of an object diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ObjectDiagramType extends DiagramTypeIcon {
	public ObjectDiagramType() {
		super("OD", UML);
	}
}
