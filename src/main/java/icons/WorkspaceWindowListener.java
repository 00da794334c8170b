/*
 * Hands a window-closing event, with the closing window, to the application context's exit, so the
 * decision to quit is made there.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the workspace's main window ends the program through its context, which first deals
 * with unsaved changes (the frame itself does nothing on close; see WorkspaceController.setFrame).
 */
class WorkspaceWindowListener extends WindowAdapter {
	private final WorkspaceController controller;

	WorkspaceWindowListener(WorkspaceController controller) {
		this.controller = controller;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		controller.appContext.exit(e.getWindow());
	}
}
