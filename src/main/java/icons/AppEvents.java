/*
 * One shared instance holds a ViewController; the editor sets the current view on it, and
 * closeDialog later uses that view to find the window whose dialogs to close.
 */
package icons;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Program-wide view events: which editor view global commands act on now, and closing the
 * dialog shown beside it (such as the extension points of a use case diagram).
 */
public final class AppEvents {
	private static final AppEvents instance = new AppEvents();

	private final ViewController controller = new ViewController();

	private AppEvents() {
	}

	public static AppEvents getInstance() {
		return instance;
	}

	public ViewController getController() {
		return controller;
	}

	/** Keeps the current view. */
	public static final class ViewController {
		private Component currentView;

		/** Makes the view current; null when no editor view is active. */
		public void setCurrentView(Component view) {
			currentView = view;
		}

		/** Closes the dialogs that the current view's window shows beside it. */
		public void closeDialog() {
			// With no current view, or a view not yet placed in a window, there is nothing to
			// close.
			Window window = currentView == null ? null : SwingUtilities.getWindowAncestor(currentView);
			if (window == null) {
				return;
			}
			for (Window owned : window.getOwnedWindows()) {
				// Only dialogs on screen are disposed; hidden dialogs and other owned windows,
				// such as frames, stay.
				if (owned instanceof Dialog && owned.isShowing()) {
					owned.dispose();
				}
			}
		}
	}
}
