/*
 * Maps an edit command to the matching operation. Cut and copy go through the application context
 * with the frame as argument, while paste and delete go to the active diagram editor. Other
 * commands do nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The workspace's edit handler: "cut", "copy", "paste" and "delete" work on the selection of the
 * diagram being edited.
 */
class WorkspaceEditHandler implements ActionListener {
	private final WorkspaceController controller;

	WorkspaceEditHandler(WorkspaceController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		AppContext4 appContext = controller.getAppContext();
		String command = e.getActionCommand();
		if ("cut".equals(command)) {
			appContext.transferShapes(controller.getFrame(), false);
		}
		else if ("copy".equals(command)) {
			appContext.copyShapes(controller.getFrame());
		}
		else if ("paste".equals(command) || "delete".equals(command)) {
			DiagramEditor editor = appContext.getActiveEditor();
			// With no active editor, paste and delete are dropped without effect.
			if (editor != null) {
				if ("paste".equals(command)) {
					editor.paste();
				}
				else {
					editor.delete();
				}
			}
		}
	}
}
