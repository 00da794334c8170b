/*
 * Starts the label one tray height above the tray and moves it down each step, while the visible
 * part grows with the distance moved. At the end, the label is swapped for the real tray, the tray
 * is relaid out and focused, and visible true is fired.
 */
package icons;

import javax.swing.JComponent;

/**
 * This class animates the dropping motion of the tray.
 */
class SlideInAnimation extends SlideAnimation {
	
	public SlideInAnimation(OverlayTray owner, JComponent host, Animator anim) {
		super(owner, host, anim);
	}
	
	@Override
	protected int startPosition() {
		return owner.getY() - owner.getHeight();
	}
	
	@Override
	protected void onEnded() {
		host.remove(label);
		host.add(owner);
		host.invalidate();
		host.validate();
		host.repaint(owner.getBounds());
		owner.relayout();
		owner.requestFocus();
		owner.firePaneVisibleChanged(true);
	}
	
	@Override
	protected void advance() {
		position += speed;
	}
	
	@Override
	protected float clipHeight() {
		return position - targetY;
	}

}
