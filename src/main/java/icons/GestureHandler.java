/*
 * Mouse listener that turns right-button drags into one-letter strokes and runs the Runnable bound
 * to each. A press records the start point, and the release measures the drag and clears the
 * start. The listener also holds a full-screen state for gesture actions to use.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Recognises mouse gestures: a drag with the right button, at least {@link #MIN_DISTANCE} pixels
 * long, is a stroke "L", "R", "U" or "D" by its main direction, and runs the action bound to it.
 * While a window is full screen, its state is kept here so that gesture actions can leave it.
 */
public class GestureHandler extends MouseAdapter {
	public static final int MIN_DISTANCE = 30;

	private final Map<String, Runnable> actions = new HashMap<String, Runnable>();
	private FullScreenCapable fullScreenState;
	private Point start;

	/** Runs the action on the stroke from now on. */
	public void bind(String stroke, Runnable action) {
		// Binding a stroke again replaces its earlier action.
		actions.put(stroke, action);
	}

	public FullScreenCapable getFullScreenState() {
		return fullScreenState;
	}

	public void setFullScreenState(FullScreenCapable fullScreenState) {
		this.fullScreenState = fullScreenState;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// A press with another button clears the start, so its release does nothing.
		start = SwingUtilities.isRightMouseButton(e) ? e.getPoint() : null;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (start == null) {
			return;
		}
		int dx = e.getX() - start.x;
		int dy = e.getY() - start.y;
		start = null;
		if (Math.max(Math.abs(dx), Math.abs(dy)) < MIN_DISTANCE) {
			return;
		}
		// Ties go to the horizontal, and screen y grows downward. For example, dx -40 and dy 10
		// give a largest distance of 40, past the threshold of 30, so the stroke is "L".
		String stroke = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? "L" : "R") : (dy < 0 ? "U" : "D");
		Runnable action = actions.get(stroke);
		if (action != null) {
			// The event is consumed only when an action is bound to the stroke.
			e.consume();
			action.run();
		}
	}
}
