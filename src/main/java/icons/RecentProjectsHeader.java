/*
 * A start panel action item whose two texts come from Messages; performing it opens the app
 * context's open dialog for the window that holds the clicked component.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * The header above the recent projects on the start panel; choosing it asks for a project file
 * to open.
 */
class RecentProjectsHeader extends ActionItem {
	private final WorkspaceController controller;

	RecentProjectsHeader(WorkspaceController controller, String label) {
		super(Messages.getInstance().getString(label), Messages.getInstance().getString("Open an existing project"), null);
		this.controller = controller;
	}

	@Override
	public void perform(Component component) {
		// getWindowAncestor gives null when the component is not inside a window.
		controller.getAppContext().showOpenDialog(SwingUtilities.getWindowAncestor(component));
	}
}
