/*
 * The one channel through which the rest of the program drives the main window, through the View
 * interface the window implements. Each request reads the registered view under the lock and calls
 * it outside the lock, and is dropped when no view is set. The last error time, the current
 * selection and a separately saved selection are stored here whether or not a view exists, so the
 * values can be read back before the window registers.
 */
package icons;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Date;

/**
 * Controls the main window for the rest of the program: its message and documentation panes,
 * help, menus, layout and the selection it shows. The main window registers itself (setView);
 * before that there is no window to control and the requests are dropped. The time of the last
 * error and the selection are kept here either way.
 */
public class ApplicationController {
	private static final ApplicationController instance = new ApplicationController();

	/**
	 * This is null until the main window calls setView, and it may be set back to null.
	 */
	private View view;
	private Date lastErrorTime;
	private Object selection;
	/**
	 * It is changed only by saveSelection and is independent of select.
	 */
	private Object savedSelection;

	/** What the main window does for the controller. */
	public interface View {
		void showMessagePane();

		void hideMessagePane();

		void refreshMessageBadge();

		void showDocumentationPane();

		void showDocumentation();

		void showHelp();

		void showHelpFor(Object element);

		void refreshLayout();

		void updateMenus();

		void refreshState();

		/** Shows the selection (an element, an array of them, or null for none). */
		void select(Object selection);

		/** Shows a message in the status bar; the action runs when the message is clicked. */
		void showMessage(MessageKind kind, ClickAction action, String text, boolean notify);

		/** Shows the teamwork notifications. */
		void showNotifications();

		/** Shows the licence information. */
		void showLicense();

		/** Tells that errors were found, the last one at the time. */
		void showErrorFound(Date time);
	}

	private ApplicationController() {
	}

	public static ApplicationController getInstance() {
		return instance;
	}

	public synchronized void setView(View view) {
		this.view = view;
	}

	private synchronized View view() {
		return view;
	}

	public void showMessagePane() {
		// The view is read once into a local variable. A concurrent setView(null) therefore cannot
		// cause a null dereference between the check and the call, and the view runs without the
		// controller's lock held.
		View v = view();
		if (v != null) {
			v.showMessagePane();
		}
	}

	public void hideMessagePane() {
		View v = view();
		if (v != null) {
			v.hideMessagePane();
		}
	}

	public void refreshMessageBadge() {
		View v = view();
		if (v != null) {
			v.refreshMessageBadge();
		}
	}

	public void showDocumentationPane() {
		View v = view();
		if (v != null) {
			v.showDocumentationPane();
		}
	}

	public void showDocumentation() {
		View v = view();
		if (v != null) {
			v.showDocumentation();
		}
	}

	public void showNotifications() {
		View v = view();
		if (v != null) {
			v.showNotifications();
		}
	}

	public void showLicense() {
		View v = view();
		if (v != null) {
			v.showLicense();
		}
	}

	public void showHelp() {
		View v = view();
		if (v != null) {
			v.showHelp();
		}
	}

	public void showHelpFor(Object element) {
		View v = view();
		if (v != null) {
			v.showHelpFor(element);
		}
	}

	public void refreshLayout() {
		View v = view();
		if (v != null) {
			v.refreshLayout();
		}
	}

	public void updateMenus() {
		View v = view();
		if (v != null) {
			v.updateMenus();
		}
	}

	/**
	 * Shows a message of the kind in the main window's status bar; with notify it is also added to
	 * the notifications. The action (may be null) runs when the message is clicked.
	 */
	public void showMessage(MessageKind kind, ClickAction action, String text, boolean notify) {
		View v = view();
		if (v != null) {
			v.showMessage(kind, action, text, notify);
		}
	}

	public void refreshState() {
		View v = view();
		if (v != null) {
			v.refreshState();
		}
	}

	/** Records the time of the last error and has the window tell about it. */
	public void setLastErrorTime(Date time) {
		// The time is stored even when no view is registered, so getLastErrorTime reports it
		// later.
		synchronized (this) {
			lastErrorTime = time;
		}
		View v = view();
		if (v != null) {
			v.showErrorFound(time);
		}
	}

	public synchronized Date getLastErrorTime() {
		return lastErrorTime;
	}

	/** Makes the object (an element, an array of them, or null) the window's selection. */
	public void select(Object newSelection) {
		synchronized (this) {
			// The selection is stored before the view is told, so the view may read getSelection
			// during its callback and see the new value.
			selection = newSelection;
		}
		View v = view();
		if (v != null) {
			v.select(newSelection);
		}
	}

	/** Selects the diagram nodes. */
	public void selectNodes(Object[] nodes) {
		// The array itself becomes the selection, so getSelection then returns an Object[].
		select(nodes);
	}

	/** Makes the diagram (null for none) the window's selection. */
	public void setSelectedDiagram(Object diagram) {
		select(diagram);
	}

	/** Shows the wait cursor over the component while it is busy. */
	public void setBusy(Component component, boolean busy) {
		if (component != null) {
			// This works on any component without a registered view. A null component is ignored.
			component.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
		}
	}

	public synchronized Object getSelection() {
		return selection;
	}

	/** Keeps a selection state to come back to later. */
	public synchronized void saveSelection(Object state) {
		savedSelection = state;
	}

	public synchronized Object getSavedSelection() {
		return savedSelection;
	}
}
