/*
 * A start-panel header that switches the workspace to its diagram view when chosen.
 */
package icons;

import java.awt.Component;

/**
 * The header above the areas on the start panel; choosing it switches the workspace to its
 * diagram view, where diagrams are created.
 */
class CreateDiagramsHeader extends ActionItem {
	private final WorkspaceController controller;

	CreateDiagramsHeader(WorkspaceController controller, String label) {
		// The header's label is translated from the label key given, and its description is always
		// the translation of "Create a new diagram".
		super(Messages.getInstance().getString(label), Messages.getInstance().getString("Create a new diagram"), null);
		this.controller = controller;
	}

	@Override
	public void perform(Component component) {
		// Switches the view and passes null as the second argument.
		controller.showView(WorkspaceController.VIEW_DIAGRAM, null);
	}
}
