/*
 * Holds the main window's commands: it forwards calls to the controller, picks the parent window
 * for dialogs by walking up from the active window, and keeps a registry of commands. Operations
 * that change the project (setMode, saveProject) refresh every registered command afterwards, so
 * enabled state and text follow. The registry is guarded by its own lock; refreshCommands copies
 * it first so the update calls run outside that lock.
 */
package icons;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.MenuSelectionManager;

/**
 * Owner of the main window's commands (open, save, show a pane, lock an element...). It gives
 * them the application's controller and the main window, finds the window that their dialogs
 * are parented on, and closes open menus before a command runs. Each command registers itself
 * here, so that all of them can be refreshed together when the project's state changes.
 */
class ActionOwner {

	final ActionController controller;

	final MainFrame mainWindow;

	private final List commands = new ArrayList();

	ActionOwner(ActionController controller, MainFrame mainWindow) {
		this.controller = controller;
		this.mainWindow = mainWindow;
	}

	/** The commands of the main window of the context, which is their controller. */
	ActionOwner(AppContext4 context) {
		this(context, context.getMainFrame());
	}

	/**
	 * The window to parent dialogs on: the active window when it is the main window or one of
	 * the diagram windows, otherwise the main window.
	 */
	Window getWindow() {
		Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		// Walks up the owner chain, so a dialog open over a DetachedWindow yields that
		// DetachedWindow; with no active window, or one outside both, the main window is used.
		for (Window w = active; w != null; w = w.getOwner()) {
			if (w == mainWindow || w instanceof DetachedWindow) {
				return w;
			}
		}
		return mainWindow;
	}

	/** Closes any menu or popup that is open, so that a command's dialog is not hidden by it. */
	void dismissMenus() {
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	void setMode(byte mode) {
		// The project is reloaded before the refresh, so commands see the new state when they
		// update.
		controller.reloadProject(mode);
		refreshCommands();
	}

	void setHelpMode(byte mode) {
		controller.showHelp(mode);
	}

	void saveProject() {
		controller.saveProject(getWindow());
		refreshCommands();
	}

	void exit() {
		controller.exit(getWindow());
	}

	int getTeamworkState() {
		return controller.getTeamworkState();
	}

	/** Registers a command so that it is refreshed with the others. */
	void register(Object command) {
		synchronized (commands) {
			// A repeated registration is ignored, so each command is updated once per refresh.
			if (!commands.contains(command)) {
				commands.add(command);
			}
		}
	}

	/** Tells every registered command that its enabled state or text may have changed. */
	void refreshCommands() {
		Object[] all;
		synchronized (commands) {
			// The snapshot lets update calls run without the lock, and a command registering
			// meanwhile does not disturb the loop.
			all = commands.toArray();
		}
		for (int i = 0; i < all.length; i++) {
			Object c = all[i];
			// Registered objects of none of the three kinds are kept but never updated.
			if (c instanceof AbstractCommand) {
				((AbstractCommand) c).update();
			} else if (c instanceof OwnedAction) {
				((OwnedAction) c).update();
			} else if (c instanceof ValueSource) {
				((ValueSource) c).update();
			}
		}
	}

	/** The registered commands of the given class. */
	List getCommands(Class type) {
		List result = new ArrayList();
		synchronized (commands) {
			for (Iterator it = commands.iterator(); it.hasNext();) {
				Object c = it.next();
				if (type.isInstance(c)) {
					result.add(c);
				}
			}
		}
		return result;
	}
}
