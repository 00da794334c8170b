/*
 * Sends the back and forward commands to the controller's navigator coordinator; other commands do
 * nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The workspace's navigation handler: "back" and "forward" go to the diagram visited before or
 * after the current one.
 */
class WorkspaceNavigationHandler implements ActionListener {
	private final WorkspaceController controller;

	WorkspaceNavigationHandler(WorkspaceController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		NavigatorCoordinator coordinator = controller.getNavigatorCoordinator();
		// Until the coordinator exists, both commands are ignored.
		if (coordinator == null) {
			return;
		}
		if ("back".equals(e.getActionCommand())) {
			coordinator.goBack();
		}
		else if ("forward".equals(e.getActionCommand())) {
			coordinator.goForward();
		}
	}
}
