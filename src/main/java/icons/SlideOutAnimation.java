/*
 * Starts the label at the tray's position and moves it up, so the visible part shrinks by the
 * distance moved. At the end, it removes the label and decrements the glass-pane owner count. It
 * hides the pane only if this tray made it visible and no owner remains, then revalidates the root
 * and fires visible false.
 */
package icons;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The animation hiding the tray using the
 * rolling motion.
 */
class SlideOutAnimation extends SlideAnimation {
	
	private final boolean hideWhenEmpty;

	public SlideOutAnimation(OverlayTray owner, JComponent host, Animator anim, boolean hideWhenEmpty) {
		super(owner, host, anim);
		this.hideWhenEmpty = hideWhenEmpty;
	}
	
	@Override
	protected int startPosition() {
		return owner.getY();
	}
	
	@Override
	protected void onEnded() {
		host.remove(label);
		host.invalidate();
		host.validate();
		host.repaint(label.getBounds());
		boolean empty = OverlayTray.removeGlassPaneOwner(host);
		if (hideWhenEmpty && empty) {
			host.setVisible(false);
		}
		Component root = SwingUtilities.getRoot(host);
		if (root != null) {
			root.invalidate();
			root.validate();
		}
		owner.firePaneVisibleChanged(false);
	}
	
	@Override
	protected void advance() {
		position -= speed;
	}
	
	@Override
	protected float clipHeight() {
		return label.getHeight() - (targetY - position);
	}

}
