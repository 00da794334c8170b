/*
 * Label holding a story board hint that takes itself off its container. Both flush and cancel end
 * in one removal path, and either may be called any number of times.
 */
package icons;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * The hint a story board shows under its first card. It removes itself from the container it was
 * put in: when its time is up (flush) or when the user acts before that (cancel).
 */
class BoardHintLabel extends JLabel {

	/** Takes the hint away, repainting the area it covered. */
	public void flush() {
		// The bounds are read while the label is still a child, because they are in the parent's
		// coordinates; the area is repainted after removal so the hint does not linger on screen.
		Container parent = getParent();
		// Once removed, the parent is null, so a second flush or cancel does nothing.
		if (parent != null) {
			Rectangle bounds = getBounds();
			parent.remove(this);
			parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}

	/** Takes the hint away at once, before its time is up; a later flush finds it gone. */
	public void cancel() {
		flush();
	}
}
