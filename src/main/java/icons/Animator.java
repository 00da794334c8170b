/*
 * Drives AnimationListeners through a run measured in milliseconds. start takes a copy of the
 * listeners, tells each the duration, then polls a Run every 15 ms from a daemon thread or a Swing
 * timer. Each poll replays one step for every millisecond that passed since the last poll, so a
 * listener sees every step from 1 to the duration however coarse the ticks are. finish tells the
 * listeners once and, if asked, fires "animationEnded".
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.Timer;

/**
 * Runs a timed animation: its listeners learn the duration, are stepped once for each elapsed
 * millisecond (caught up frame by frame), and are told when it is done; then "animationEnded" is
 * fired on the change support. A threaded animator runs on a thread of its own, otherwise on the
 * event thread.
 */
public class Animator {
	private static final int FRAME_MILLIS = 15;

	/**
	 * A raw list; start copies it into an AnimationListener array, so any other kind of entry
	 * added here makes start fail.
	 */
	private final List listeners = new ArrayList();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private boolean threaded;

	public List getListeners() {
		return listeners;
	}

	public PropertyChangeSupport getChangeSupport() {
		return changeSupport;
	}

	public void setThreaded(boolean threaded) {
		this.threaded = threaded;
	}

	public void setAsync(boolean async) {
		setThreaded(async);
	}

	/**
	 * Starts the animation.
	 * @param duration its length in milliseconds
	 * @param notifyEnd whether "animationEnded" is fired at its end
	 */
	public void start(long duration, boolean notifyEnd) {
		// The copy fixes who is stepped in this run; listeners added later only join the next run.
		final AnimationListener[] all = (AnimationListener[]) listeners.toArray(new AnimationListener[listeners.size()]);
		// A zero or negative duration is raised to 1 ms, so the run still gives one step and then
		// ends.
		final Run run = new Run(all, Math.max(1, duration), notifyEnd);
		for (int i = 0; i < all.length; i++) {
			all[i].setDuration(run.duration);
		}
		if (threaded) {
			Thread thread = new Thread(new Runnable() {
				public void run() {
					// frame returns true once the run has finished, which ends the loop.
					while (!run.frame()) {
						try {
							Thread.sleep(FRAME_MILLIS);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							// An interrupt ends the run early but still tells the listeners it is
							// done.
							run.finish();
							return;
						}
					}
				}
			}, "Animator");
			// A daemon thread does not keep the JVM alive.
			thread.setDaemon(true);
			thread.start();
		} else {
			final Timer timer = new Timer(FRAME_MILLIS, null);
			timer.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (run.frame()) {
						timer.stop();
					}
				}
			});
			timer.start();
		}
	}

	/** One run of the animation. */
	private class Run {
		final AnimationListener[] listeners;
		final long duration;
		final boolean notifyEnd;
		/**
		 * Recorded when the Run is made, just before the listeners learn the duration.
		 */
		final long started = System.currentTimeMillis();
		int tick;
		boolean finished;

		Run(AnimationListener[] listeners, long duration, boolean notifyEnd) {
			this.listeners = listeners;
			this.duration = duration;
			this.notifyEnd = notifyEnd;
		}

		/**
		 * Steps the listeners up to the time elapsed; returns true once the run is over.
		 */
		boolean frame() {
			// Capped at the duration so no step goes past it; e.g. a 1000 ms run polled at 1040 ms
			// uses 1000.
			long elapsed = Math.min(duration, System.currentTimeMillis() - started);
			// Catches up: if 16 ms passed since the last poll, 16 steps are given at once, each
			// with its own number as both step and elapsed time.
			while (tick < elapsed) {
				tick++;
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].onStep(tick, tick);
				}
			}
			if (tick >= duration) {
				finish();
				return true;
			}
			return false;
		}

		void finish() {
			// Keeps onDone and the end event to a single time per run.
			if (finished) {
				return;
			}
			finished = true;
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].onDone();
			}
			if (notifyEnd) {
				changeSupport.firePropertyChange("animationEnded", false, true);
			}
		}
	}

	/**
	 * A picture of the component as it is painted now, of the size of bounds.
	 */
	public static ImageIcon snapshot(Component component, Component bounds) {
		// The size comes from bounds, not from component, and is at least 1x1 because
		// BufferedImage refuses zero sizes.
		int width = Math.max(1, bounds.getWidth());
		int height = Math.max(1, bounds.getHeight());
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			// Painted at the image's origin with no translation, so anything of the component
			// beyond the size of bounds is cut off.
			component.paint(g);
		} finally {
			g.dispose();
		}
		return new ImageIcon(image);
	}
}
