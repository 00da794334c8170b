/*
 * Saves the controller's selection state when the main window loses focus to a DiagramFrame, and
 * restores it when focus returns from one. Focus moves to or from other windows leave the state
 * untouched.
 */
package icons;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * While a detached diagram frame has the focus, the panes of the main window follow that frame:
 * the main window's selection is saved as the focus moves to the frame, and restored when the
 * main window gets the focus back.
 */
class WorkspaceWindowFocusListener implements WindowFocusListener {
	private final WorkspaceController controller;

	WorkspaceWindowFocusListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void windowLostFocus(WindowEvent e) {
		if (e.getOppositeWindow() instanceof DiagramFrame) {
			controller.saveSelectionState();
		}
	}

	public void windowGainedFocus(WindowEvent e) {
		// Restoring needs a saved state, so a focus gain from a frame when nothing has been saved
		// does nothing.
		if (e.getOppositeWindow() instanceof DiagramFrame && controller.savedSelectionState != null) {
			controller.restoreSelectionState();
		}
	}
}
