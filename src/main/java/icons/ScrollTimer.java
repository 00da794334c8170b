/*
 * One-shot timer that scrolls a component to a rectangle 100 ms after the last request. Each
 * request with new bounds restarts the wait, so in a burst of drag steps only the last target is
 * scrolled to.
 */
package icons;

import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

class ScrollTimer extends Timer {


	private Rectangle targetBounds = null;
	
	private JComponent target;

	public ScrollTimer(ActionListener actionListener) {
		super(100, actionListener);
		setRepeats(false);
	}

	public void scheduleScroll(JComponent aTarget, Rectangle bounds) {
		// Bounds equal to the pending ones are ignored and do not restart the wait.
		if (targetBounds == null || !targetBounds.equals(bounds)) {
			target = aTarget;
			targetBounds = bounds;
			if (isRunning()) {
				restart();
			}
			else {
				start();
			}
		}
	}

	public void scrollToTarget() {
		if (target != null && targetBounds != null) {
			target.scrollRectToVisible(targetBounds);
		}
	}
}
