/*
 * Turns an action event into a view switch: the event's command string is passed to the
 * controller's showView as the view name, with null as the second argument.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The workspace's action handler: an action command naming a view (e.g.
 * {@link WorkspaceController#VIEW_PRINT}) switches the workspace to that view.
 */
class WorkspaceActionHandler implements ActionListener {
	private final WorkspaceController controller;

	WorkspaceActionHandler(WorkspaceController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		// Events without a command are ignored, so showView never receives a null view name.
		if (e.getActionCommand() != null) {
			controller.showView(e.getActionCommand(), null);
		}
	}
}
