/*
 * Wraps one AWT MouseEvent and forwards its id, position, click count and consumed flag. It keeps
 * no state of its own.
 */
package icons;

import java.awt.event.MouseEvent;

/**
 * A mouse event as a diagram figure receives it: the AWT event, with its position in the
 * figure's coordinates.
 */
public class PointerEvent {
	private final MouseEvent event;

	public PointerEvent(MouseEvent event) {
		this.event = event;
	}

	public MouseEvent getMouseEvent() {
		// The same MouseEvent object that was passed in, not a copy.
		return event;
	}

	/** The kind of event, a MouseEvent id such as MouseEvent.MOUSE_PRESSED. */
	public int getId() {
		return event.getID();
	}

	public int getX() {
		return event.getX();
	}

	public int getY() {
		return event.getY();
	}

	public int getClickCount() {
		return event.getClickCount();
	}

	public boolean isConsumed() {
		return event.isConsumed();
	}

	public void consume() {
		// This marks the shared AWT event, so every other holder of the same MouseEvent sees it as
		// consumed.
		event.consume();
	}
}
