/*
 * Non-instantiable holder whose createMatrix passes the parent component and the diagram to
 * MatrixDiagramWizard.open and returns its result.
 */
package icons;

import java.awt.Component;

/**
 * Diagram operations of the action bars: a matrix diagram for a diagram is made by the matrix
 * diagram wizard.
 */
final class DiagramTools {

	private DiagramTools() {
	}

	static DiagramElement3 createMatrix(Component parent, DiagramElement3 diagram) {
		return MatrixDiagramWizard.open(parent, diagram);
	}
}
