/*
 * When an interval is added to the project's diagram list, forwards each new diagram with its
 * project to the controller, but only while the controller allows updates. Removals and content
 * changes are ignored.
 */
package icons;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Hears the diagram list of the workspace's project: a diagram added to the project is shown in
 * the main diagram pane.
 */
class WorkspaceModelListener implements ListDataListener {
	private final WorkspaceController controller;

	WorkspaceModelListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void intervalAdded(ListDataEvent e) {
		if (controller.allowUpdates && e.getSource() instanceof DiagramProject) {
			DiagramProject project = (DiagramProject) e.getSource();
			DiagramElement3[] diagrams = project.getDiagrams();
			// Index1 is inclusive, and the length check stops reading at the array's end; for
			// example, indices 3 to 5 on 4 diagrams visit only index 3.
			for (int i = e.getIndex0(); i <= e.getIndex1() && i < diagrams.length; i++) {
				controller.forwardSelection(project, diagrams[i]);
			}
		}
	}

	public void intervalRemoved(ListDataEvent e) {
	}

	public void contentsChanged(ListDataEvent e) {
	}
}
