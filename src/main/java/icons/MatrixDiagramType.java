/*
 * A diagram-type icon showing MX in the OTHER group.
 */
package icons;

/**
 * Icon of a matrix diagram on the diagrams page (see DiagramTypeIcon).
 */
public class MatrixDiagramType extends DiagramTypeIcon {
	public MatrixDiagramType() {
		super("MX", OTHER);
	}
}
