/*
 * Adds nothing to ClassFigure except fixing the figure's type name to StructuredActivityNode.
 */
package icons;

/**
 * The structured activity node shape (type "StructuredActivityNode"): a container of activity
 * nodes.
 */
public class StructuredActivityNodeShape extends ClassFigure {
	public StructuredActivityNodeShape() {
		super("StructuredActivityNode");
	}
}
