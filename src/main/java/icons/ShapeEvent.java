/*
 * Wraps a Swing mouse event with separately given shape coordinates, which can differ from the
 * mouse event's own, since those are relative to its source component.
 */
package icons;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A mouse event on a shape, with the point in the shape's coordinates.
 */
public class ShapeEvent extends EventObject {
	/**
	 * The field is transient, so it is not serialized. A deserialized event holds null here, and
	 * getClickCount or isPopupTrigger would then throw.
	 */
	private final transient MouseEvent mouseEvent;
	private final int x;
	private final int y;

	public ShapeEvent(CanvasShape shape, MouseEvent mouseEvent, int x, int y) {
		super(shape);
		this.mouseEvent = mouseEvent;
		this.x = x;
		this.y = y;
	}

	public CanvasShape getShape() {
		return (CanvasShape) getSource();
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getClickCount() {
		return mouseEvent.getClickCount();
	}

	/** Whether the event asks for the shape's popup menu. */
	public boolean isPopupTrigger() {
		return mouseEvent.isPopupTrigger();
	}
}
