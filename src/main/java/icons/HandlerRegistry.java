/*
 * Holds one slot for each of a window's four input handlers: three plain ActionListener objects
 * and one GestureHandler. Each setter replaces its slot. Nothing is set at construction, so every
 * getter returns null until its setter has run, and callers must check for that before dispatching
 * a command.
 */
package icons;

import java.awt.event.ActionListener;

/**
 * The handlers that a window's input goes to: the action handler (commands such as switching
 * the view), the navigation handler (going back and forward among the diagrams visited), the
 * edit handler (clipboard commands on the diagram) and the gesture handler (mouse gestures).
 * Commands are passed by their action command.
 */
public class HandlerRegistry {
	private ActionListener actionHandler;
	private ActionListener navigationHandler;
	private ActionListener editHandler;
	private GestureHandler gestureHandler;

	public ActionListener getActionHandler() {
		return actionHandler;
	}

	public void setActionHandler(ActionListener actionHandler) {
		this.actionHandler = actionHandler;
	}

	public ActionListener getNavigationHandler() {
		return navigationHandler;
	}

	public void setNavigationHandler(ActionListener navigationHandler) {
		this.navigationHandler = navigationHandler;
	}

	public ActionListener getEditHandler() {
		return editHandler;
	}

	public void setEditHandler(ActionListener editHandler) {
		this.editHandler = editHandler;
	}

	public GestureHandler getGestureHandler() {
		return gestureHandler;
	}

	public void setGestureHandler(GestureHandler gestureHandler) {
		this.gestureHandler = gestureHandler;
	}
}
