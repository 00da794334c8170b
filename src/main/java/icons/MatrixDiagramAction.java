/*
 * Creates a "MatrixDiagram" kind diagram, gated by matrixDiagram, with the label optionally
 * prefixed "New ".
 */
package icons;

public class MatrixDiagramAction extends DiagramCreateAction {
	
	public MatrixDiagramAction(boolean prefixNew) {
		super("MatrixDiagram", FeatureFlags.matrixDiagram, (prefixNew?"New ":"")+"Matrix Diagram", 'x', "icons/VPUML/diagram/matrixdiagram/NewMatrixPaper.png");
	}

}
