/*
 * The forwarding flag, set at each press from acceptsPress, gates drags and forces the matching
 * release through; clicks go straight to forward. All hooks default to false, so a subclass opts
 * in for each kind of event.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Mouse handler of a part drawn on top of a diagram component (a label, a header, a footer): the
 * presses, drags and releases the part accepts are passed on to the target component, so the part
 * selects and moves the target as its body does. Clicks are passed on unless a subclass handles
 * them. A release always follows a forwarded press, so the target never stays mid-drag.
 */
abstract class ComponentMouseHandler extends MouseAdapter {
	protected final Component target;
	private boolean forwarding;

	protected ComponentMouseHandler(Component target) {
		this.target = target;
	}

	/** Whether a press is passed on to the target. */
	protected boolean acceptsPress(MouseEvent e) {
		return false;
	}

	/** Whether a drag that follows a forwarded press is passed on to the target. */
	protected boolean acceptsDrag(MouseEvent e) {
		return false;
	}

	/** Whether a release without a forwarded press is passed on to the target. */
	protected boolean acceptsRelease(MouseEvent e) {
		return false;
	}

	/** Passes the event on to the target, in the target's coordinates. */
	protected void forward(MouseEvent e) {
		// An event already on the target is not sent again, so the target never receives its own
		// events twice.
		if (target == null || e.getComponent() == target) {
			return;
		}
		Component source = e.getComponent();
		// The copy carries the target as its source and a point translated into the target's
		// coordinates. For example, a press at (3, 4) on a part whose origin is (20, 10) in the
		// target reaches the target at (23, 14).
		MouseEvent converted = source == null ? e : SwingUtilities.convertMouseEvent(source, e, target);
		target.dispatchEvent(converted);
	}

	public void mousePressed(MouseEvent e) {
		forwarding = acceptsPress(e);
		if (forwarding) {
			forward(e);
		}
	}

	public void mouseDragged(MouseEvent e) {
		if (forwarding && acceptsDrag(e)) {
			forward(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (forwarding || acceptsRelease(e)) {
			forward(e);
		}
		// Cleared on every release, so no drag is forwarded until a new press is accepted.
		forwarding = false;
	}

	public void mouseClicked(MouseEvent e) {
		forward(e);
	}
}
