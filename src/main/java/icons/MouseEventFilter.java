/*
 * Consumes mouse press, release and click events while the application state is locked. It lets
 * every other event through, and all events while unlocked; a null event is ignored.
 */
package icons;

import java.awt.event.MouseEvent;

/**
 * Keeps mouse presses and clicks from the model tables while the application's model is locked
 * (a long operation holds it), so no edit or selection change starts then.
 */
final class MouseEventFilter {
	private MouseEventFilter() {
	}

	static void filter(MouseEvent event) {
		if (event == null) {
			return;
		}
		int id = event.getID();
		if ((id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_CLICKED || id == MouseEvent.MOUSE_RELEASED)
				&& AppState.getInstance().isLocked()) {
			event.consume();
		}
	}
}
