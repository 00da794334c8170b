/*
 * Wraps one DockableFrame. isFocused asks the global keyboard focus manager on every call, so the
 * answer reflects the focus at that moment.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;

import com.jidesoft.docking.DockableFrame;

/** A docked view of the main window (a dockable frame) and whether it holds the focus. */
public class DockingState {

	private final DockableFrame frame;

	public DockingState(DockableFrame frame) {
		this.frame = frame;
	}

	public DockableFrame getFrame() {
		return frame;
	}

	/** Whether the keyboard focus is in the view. */
	public boolean isFocused() {
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// isDescendingFrom also returns true when the frame itself owns the focus.
		return focus != null && SwingUtilities.isDescendingFrom(focus, frame);
	}
}
