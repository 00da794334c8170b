/*
 * Bundles what a main window's commands need from docking: the DockingLayout, built once from the
 * shared AppContext4, the docked frame that owns keyboard focus, and a dialog over the current
 * undo history. Nothing is cached except the layout; the focused view and the undo manager are
 * looked up again on every call.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.List;

import javax.swing.SwingUtilities;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

/**
 * The docking side of a main window as its commands see it: the layout of the diagram frames on
 * its desktop (the active pane and the selection), the docked view that holds the focus, and the
 * undo history.
 */
public class MainDocking {

	private final AppContext4 context;

	private final DockingLayout layout;

	public MainDocking(AppContext4 context) {
		this.context = context;
		this.layout = new DockingLayout(context);
	}

	public DockingLayout getDockingLayout() {
		return layout;
	}

	/**
	 * The docked view of the main window that holds the keyboard focus; null when the focus is
	 * in none of them (or elsewhere).
	 */
	public DockingState getActiveView() {
		MainFrame frame = context.getMainFrame();
		Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (frame == null || focus == null) {
			return null;
		}
		// Walks every frame name the docking manager knows and wraps the first frame whose
		// component tree contains the focus owner. A new DockingState is made on each call, so two
		// results for the same frame are different objects.
		DockingManager manager = frame.getDockingManager();
		List<String> names = manager.getAllFrameNames();
		for (int i = 0; i < names.size(); i++) {
			DockableFrame view = manager.getFrame(names.get(i));
			if (view != null && SwingUtilities.isDescendingFrom(focus, view)) {
				return new DockingState(view);
			}
		}
		return null;
	}

	/** Shows the steps that can be undone and redone in the current undo history, over the parent. */
	public void showUndoHistory(Window parent) {
		UndoManager manager = UndoManager.getCurrent();
		// With no current undo manager the user gets a message instead of an empty dialog.
		if (manager == null) {
			Dialogs.showMessage(parent, Messages.getInstance().get("There is no undo history."));
			return;
		}
		new UndoHistoryDialog(parent, manager).setVisible(true);
	}
}
