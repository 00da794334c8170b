/*
 * Shared base for the tray's slide animations. The constructor listens for the Animator's
 * "animationEnded" event, puts a snapshot of the tray into a SlideLabel on the host, and places
 * the label at startPosition(). Each step calls advance() on the calling thread and then moves the
 * label on the event thread through run(). When the animation ends, the listener removes itself
 * and calls onEnded().
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Superclass of <code>SlideInAnimation</code> and <code>SlideOutAnimation</code>.
 */
abstract class SlideAnimation implements PropertyChangeListener, Runnable, AnimationListener {
	
	protected final OverlayTray owner;

	protected final JComponent host;

	/**
	 * Pixels added per step until setDuration sets it to the tray height divided by the
	 * milliseconds.
	 */
	protected float speed = 10.0f;
	
	protected float position;
	
	protected final JLabel label;

	protected final int targetY;

	protected SlideAnimation(OverlayTray owner, JComponent host, Animator anim) {
		anim.getChangeSupport().addPropertyChangeListener("animationEnded", this);
		this.owner = owner;
		this.host = host;
		this.host.add(label = new SlideLabel(this, new ImageIcon(Animator.snapshot(this.owner, this.owner).getImage())));
		// targetY keeps the start position, which clipHeight() measures the distance moved from.
		label.setBounds(owner.getX(), (int) (position = targetY = startPosition()), owner.getWidth(), owner.getHeight());
	}
	
	protected abstract float clipHeight();
	
	protected abstract int startPosition();

	public final void setDuration(long aMillis) {
		speed = (float) owner.getHeight() / aMillis;
	}
	
	public final void onStep(int step, long dt) {
		advance();
		SwingUtilities.invokeLater(this);
	}
	
	protected abstract void advance();
	
	public final void onDone() {
		/* Nothing to do. */
	}
	
	public final void run() {
		label.setLocation(label.getX(), (int) position);
	}
	
	public final void propertyChange(PropertyChangeEvent e) {
		if ("animationEnded".equals(e.getPropertyName())) {
			Object source = e.getSource();
			if (source instanceof Animator) {
				((Animator) source).getChangeSupport().removePropertyChangeListener("animationEnded", this);
			}
			onEnded();
		}
	}
	
	protected abstract void onEnded();
	 
}
