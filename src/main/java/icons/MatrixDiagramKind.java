/*
 * Registers the matrix diagram type with its type id, display name and toolbar icon path.
 */
package icons;

/**
 * The matrix diagram as a kind of diagram that can be created (e.g. from the toolbar).
 */
public class MatrixDiagramKind extends DiagramTypeBase {

	public MatrixDiagramKind() {
		super(MatrixDiagram.DIAGRAM_TYPE, "Matrix Diagram", "icons/VPUML/diagram/matrixdiagram/NewMatrixPaper.png");
	}
}
