/*
 * One-shot Swing timer that fires its listener 100 ms after starting and holds the bounds to
 * repaint.
 */
package icons;

import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class RepaintTimer extends Timer {
	private Rectangle repaintBounds;

	final UserStoryListPanel owner;

	public RepaintTimer(
			final UserStoryListPanel panel, ActionListener listener) {
		super(100, listener);
		owner = panel;

		setRepeats(false);
	}

	public void setRepaintBounds(Rectangle rectangle) {
		// Null or equal bounds are ignored; new bounds restart a running timer, so the delay
		// counts from the latest change.
		if (rectangle != null) {
			if (!rectangle.equals(repaintBounds)) {
				this.repaintBounds = rectangle;

				if (isRunning()) {
					restart();
				}
			}
		}
	}

	public Rectangle getRepaintBounds() {
		return repaintBounds;
	}
}
