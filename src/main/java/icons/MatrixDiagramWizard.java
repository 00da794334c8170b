/*
 * Shows a modal name prompt and, on a non-blank answer, creates and opens the matrix diagram.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Creates a matrix diagram for a diagram: asks for its name (proposing one after the diagram),
 * then adds the matrix to the diagram's project, owned like the diagram, and opens it.
 */
final class MatrixDiagramWizard {

	private MatrixDiagramWizard() {
	}

	static DiagramElement3 open(Component parent, DiagramElement3 diagram) {
		Messages messages = Messages.getInstance();
		Object answer = JOptionPane.showInputDialog(parent, messages.get("Name:"),
				messages.get("Create Matrix Diagram"), JOptionPane.PLAIN_MESSAGE, null, null,
				messages.format("{0} Matrix", ElementNamer.nameOf(diagram)));
		// Cancelling returns null, as does a blank name; the name is trimmed before it is used.
		if (answer == null || answer.toString().trim().length() == 0) {
			return null;
		}
		DiagramElement3 matrix = diagram.getProject().createDiagram("MatrixDiagram", answer.toString().trim(), false, true);
		// Takes the owner of the source diagram, so both diagrams sit under the same element.
		matrix.setOwnerElement(diagram.getOwnerElement());
		diagram.getProject().openDiagram(matrix);
		return matrix;
	}
}
