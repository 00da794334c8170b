/*
 * Holds the editor's commands in an insertion-ordered map guarded by its own lock, and refreshes
 * them through the three listeners it owns when the project or repository changes. Commands call
 * back into it to close menus before they run, to find a parent for their dialogs, to check for an
 * editable diagram and to reach the properties pane of the main window.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.MenuSelectionManager;

/**
 * Keeps the diagram editor's commands (zoom, layout, arrange, group, snap...) under their ids and
 * keeps them up to date: the listeners it holds are registered with the open project and its
 * model repository (see DocumentChangeListener2), and refresh the commands whose state depends
 * on them. The commands reach the editor, the main window's panes and the parent component for
 * their dialogs through it.
 */
class DiagramActionManager {

	/** Whether a pane of the main window can be shown. */
	static class PaneAccess {
		private final MainFrame window;

		private final String paneId;

		PaneAccess(MainFrame window, String paneId) {
			this.window = window;
			this.paneId = paneId;
		}

		boolean isAvailable() {
			// Each step is null-checked, since the main window, its pane registry and the named
			// pane may each be missing.
			return window != null && window.getPaneRegistry() != null
					&& window.getPaneRegistry().getPane(paneId) != null;
		}
	}

	final AppContext4 editor;

	/** The main window: it shows the panes and parents the dialogs. */
	final MainFrame viewManager;

	final PaneAccess propertiesPane;

	/**
	 * Field initializers run before the constructor body, so these three listeners are created
	 * while editor and viewManager are still null and can use them only once called.
	 */
	final RepositoryAdapter repositoryListener = new NicknameCacheListener(this);

	final PropertyChangeListener propertyListener = new NicknameChangeListener(this);

	final DiagramProjectListener projectListener = new RefreshOnChangeListener(this);

	/**
	 * Raw map from id to command; every access synchronizes on the map itself.
	 */
	private final Map actions = new LinkedHashMap();

	DiagramActionManager(AppContext4 editor, MainFrame viewManager) {
		this.editor = editor;
		this.viewManager = viewManager;
		this.propertiesPane = new PaneAccess(viewManager, "Property");
	}

	/** Registers a command (an AbstractCommand, ValueSource or EditorCommand) under the id. */
	void add(String id, Object action) {
		synchronized (actions) {
			// Adding an id again replaces its command but keeps its place, since a LinkedHashMap
			// keeps a key's first insertion position.
			actions.put(id, action);
		}
	}

	/** The command registered under the id; null when there is none. */
	Object getAction(String id) {
		synchronized (actions) {
			return actions.get(id);
		}
	}

	boolean isEmpty() {
		synchronized (actions) {
			return actions.isEmpty();
		}
	}

	/**
	 * Called before a command does its work: closes the open menus, so that the work and its
	 * dialogs are not hidden by them.
	 */
	void prepareAction() {
		MenuSelectionManager.defaultManager().clearSelectedPath();
	}

	/**
	 * The component to parent dialogs on: the active window when it belongs to the main window
	 * (itself or one of its diagram windows), otherwise the main window.
	 */
	Component getParentComponent() {
		// Null when no window of the application is active, which falls through to the main
		// window; a dialog owned by a DetachedWindow yields that DetachedWindow.
		Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		for (Window w = active; w != null; w = w.getOwner()) {
			if (w == viewManager || w instanceof DetachedWindow) {
				return w;
			}
		}
		return viewManager;
	}

	/** Whether a diagram is open in the editor and may be changed. */
	boolean hasEditableDiagram() {
		DiagramElement3 diagram = editor.getActiveDiagram();
		return diagram != null && diagram.isEditable();
	}

	/**
	 * Refreshes every registered command, after diagrams were opened, closed, added or removed.
	 */
	void refreshDiagramActions() {
		Object[] all;
		synchronized (actions) {
			// Copied under the lock and updated outside it, so an update that calls add or
			// getAction neither deadlocks nor disturbs this loop.
			all = actions.values().toArray();
		}
		for (int i = 0; i < all.length; i++) {
			Object action = all[i];
			// Objects of any other type are skipped.
			if (action instanceof AbstractCommand) {
				((AbstractCommand) action).update();
			} else if (action instanceof ValueSource) {
				((ValueSource) action).update();
			} else if (action instanceof EditorCommand) {
				((EditorCommand) action).update();
			}
		}
	}

	/** The ids of the registered commands, in the order they were added. */
	String[] getActionIds() {
		synchronized (actions) {
			// Sized and filled under one lock, so the count and the keys agree.
			String[] ids = new String[actions.size()];
			int i = 0;
			for (Iterator it = actions.keySet().iterator(); it.hasNext();) {
				ids[i++] = (String) it.next();
			}
			return ids;
		}
	}
}
