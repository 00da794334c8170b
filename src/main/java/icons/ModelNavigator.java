/*
 * Turns navigation requests into calls on the workspace's diagram project: showing elements,
 * opening an element's first sub-diagram, or opening a diagram and optionally making it current.
 * Every call that reaches the project fails with IllegalStateException when the workspace has no
 * project open.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Takes the user to model elements and diagrams of the workspace's project.
 */
public class ModelNavigator {
	private final Workspace workspace;

	public ModelNavigator(Workspace workspace) {
		this.workspace = workspace;
	}

	private DiagramProject project() {
		DiagramProject project = workspace.getDiagramProject();
		if (project == null) {
			throw new IllegalStateException("No project is open."); //$NON-NLS-1$
		}
		return project;
	}

	/** Shows the elements on their diagrams. */
	public void open(ModelElement2[] elements) {
		// Null or empty input returns before the project is looked up, so it does not throw even
		// when no project is open.
		if (elements != null && elements.length > 0) {
			project().openElements(elements);
		}
	}

	/** Opens the first sub-diagram of the element; tells the user when it has none. */
	public void open(ModelElement2 element, Component parent) {
		if (element == null) {
			return;
		}
		DiagramElement3[] diagrams = element.toSubDiagramArray();
		if (diagrams != null && diagrams.length > 0) {
			// When an element has several sub-diagrams, only the first is opened.
			project().openDiagram(diagrams[0]);
		} else {
			JOptionPane.showMessageDialog(parent, ElementNamer.nameOf(element) + " has no sub-diagram.", //$NON-NLS-1$
					"Open Sub-diagram", JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$
		}
	}

	/** Opens the diagram; with activate it also becomes the current diagram. */
	public void open(OwnerDiagram diagram, boolean activate) {
		// The type is checked before the project lookup, so a wrong type fails with
		// IllegalArgumentException even when no project is open. Null also fails this test.
		if (!(diagram instanceof DiagramElement3)) {
			throw new IllegalArgumentException("Not a diagram of a project: " + diagram); //$NON-NLS-1$
		}
		DiagramProject project = project();
		project.openDiagram((DiagramElement3) diagram);
		if (activate) {
			project.setCurrentDiagram((DiagramElement3) diagram);
		}
	}
}
