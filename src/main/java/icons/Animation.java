/*
 * Plays a set of moving pictures over the owner's window for a given time and reports each phase
 * through property change events. play fires the start, then either reports the end at once or
 * adds an Overlay to the root pane's drag layer. In that case a Swing timer advances a fraction
 * according to wall-clock time, and each repaint asks every AnimationPart to draw itself at that
 * fraction in screen coordinates. capture makes the pictures that parts start from. The reversed
 * flag is read on every tick and turns the fraction around.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Moves pictures ({@link AnimationPart}s) over the window of its owner for a given time, forward
 * or reversed. Its event source tells "animationStart", then "beforeAnimationEnd" just before
 * the pictures are taken away, and "animationEnd" after.
 */
public class Animation {
	/**
	 * About 50 ticks a second; because the fraction comes from the clock, a slow tick only skips
	 * frames and never stretches the duration.
	 */
	private static final int FRAME_MS = 20;

	private final Component owner;
	/**
	 * With false, play only fires the events and never draws, whatever the caller passes.
	 */
	private final boolean animated;
	private final List<AnimationPart> parts = new ArrayList<AnimationPart>();
	private final PropertyChangeSupport eventSource = new PropertyChangeSupport(this);
	private boolean reversed;

	/**
	 * @param owner the component over whose window the animation is drawn
	 * @param animated false to skip the drawing: playing then only tells the start and the end
	 */
	public Animation(Component owner, boolean animated) {
		this.owner = owner;
		this.animated = animated;
	}

	/**
	 * Takes a picture of the component as it is shown, limited to the part inside the container
	 * (when one is given). Null for a component that isn't shown or has no visible area.
	 */
	public static Snapshot capture(Component component, Container clip) {
		if (component == null || !component.isShowing()) {
			return null;
		}
		Rectangle area = new Rectangle(0, 0, component.getWidth(), component.getHeight());
		if (clip != null) {
			// The container's whole area is converted into the component's coordinates, so the
			// intersection keeps only the part of the component that lies inside it; e.g. a
			// 300-pixel-wide component whose container shows only its x 0..200 gives a
			// 200-pixel-wide picture.
			area = area.intersection(SwingUtilities.convertRectangle(clip, new Rectangle(0, 0, clip.getWidth(), clip.getHeight()), component));
		}
		if (area.isEmpty()) {
			return null;
		}
		BufferedImage image = new BufferedImage(area.width, area.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			// Shifting by the area's corner paints the clipped part at the image's own origin.
			g.translate(-area.x, -area.y);
			component.paint(g);
		}
		finally {
			g.dispose();
		}
		Point location = area.getLocation();
		// Converted to screen coordinates, the same space that AnimationPart positions use.
		SwingUtilities.convertPointToScreen(location, component);
		return new Snapshot(image, location);
	}

	public List<AnimationPart> getParts() {
		return parts;
	}

	public boolean isReversed() {
		return reversed;
	}

	/** Plays the parts from their end to their start. */
	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	public PropertyChangeSupport getEventSource() {
		return eventSource;
	}

	/** Called as the animation starts; subclasses add what the switch starts with. */
	protected void started() {
		eventSource.firePropertyChange("animationStart", false, true);
	}

	/** Called after the pictures are taken away; subclasses add what the switch ends with. */
	protected void ended() {
		eventSource.firePropertyChange("animationEnd", false, true);
	}

	/**
	 * Plays the animation on the event thread for the duration; with {@code animate} false (or
	 * for an animation made without drawing) only the start and the end are told, at once.
	 */
	public void play(long durationMs, boolean animate) {
		started();
		JRootPane rootPane = owner == null ? null : SwingUtilities.getRootPane(owner);
		// Both this path and the timed one fire start, beforeAnimationEnd and end, so listeners
		// hear the end even with no parts, no window or a zero duration.
		if (!animate || !animated || rootPane == null || parts.isEmpty() || durationMs <= 0) {
			eventSource.firePropertyChange("beforeAnimationEnd", false, true);
			ended();
			return;
		}
		final JLayeredPane layers = rootPane.getLayeredPane();
		final Overlay overlay = new Overlay(layers);
		layers.add(overlay, JLayeredPane.DRAG_LAYER);
		final long start = System.currentTimeMillis();
		final long duration = durationMs;
		Timer timer = new Timer(FRAME_MS, null);
		timer.addActionListener(e -> {
			// Progress comes from elapsed time: 250 ms into a 1000 ms run gives 0.25, which is
			// drawn as 0.75 when reversed.
			double done = Math.min(1.0, (System.currentTimeMillis() - start) / (double) duration);
			overlay.fraction = reversed ? 1.0 - done : done;
			overlay.repaint();
			if (done >= 1.0) {
				timer.stop();
				// Fired while the overlay still shows the last frame, so listeners can swap views
				// underneath before it is removed.
				eventSource.firePropertyChange("beforeAnimationEnd", false, true);
				layers.remove(overlay);
				layers.repaint();
				ended();
			}
		});
		// The first paint, before any tick, shows the starting end of the motion.
		overlay.fraction = reversed ? 1.0 : 0.0;
		timer.start();
	}

	/** Covers the layered pane and draws the parts at the current fraction. */
	private final class Overlay extends JComponent {
		double fraction;

		Overlay(JLayeredPane layers) {
			setBounds(0, 0, layers.getWidth(), layers.getHeight());
		}

		@Override
		protected void paintComponent(Graphics g) {
			Point origin = new Point(0, 0);
			// The overlay's screen origin lets parts turn their screen positions into overlay
			// coordinates.
			SwingUtilities.convertPointToScreen(origin, this);
			// A copy, so changes a part makes to transform or clip don't reach the caller's
			// graphics.
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				for (AnimationPart part : parts) {
					part.paint(g2, fraction, origin.x, origin.y);
				}
			}
			finally {
				g2.dispose();
			}
		}
	}
}
