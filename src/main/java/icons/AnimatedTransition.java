/*
 * Draws a blue rectangle over a layered pane that moves and resizes from a source component's
 * bounds to a target's bounds, then hands control to the subclass. startAnimation works out both
 * rectangles in the host's coordinates and adds a full-size Outline to the drag layer. A Swing
 * timer then sets the Outline's frame at evenly spaced points over STEPS ticks. On the last tick
 * it removes the outline and calls onAnimationEnd. startAnimation does not check
 * isAnimationAllowed, so callers make that check themselves before starting.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A short zoom animation from one component to another: an outline grows from the source's
 * bounds to the target's bounds on the drag layer of a layered pane, and then
 * {@link #onAnimationEnd()} runs (e.g. to swap in the target view).
 */
public abstract class AnimatedTransition {
	/** Set this system property to true to switch animations off. */
	public static final String NO_ANIMATION_PROPERTY = "icons.noAnimation";
	/**
	 * With 15 ms between ticks, twelve steps make the transition last roughly 180 ms.
	 */
	private static final int STEPS = 12;
	private static final int DELAY_MS = 15;

	/** Whether an animation that was asked for may run (not headless, not switched off). */
	public static boolean isAnimationAllowed(boolean requested) {
		// Boolean.getBoolean reads the system property, so only the text "true" (in any case)
		// turns animations off; an unset property leaves them on.
		return requested && !GraphicsEnvironment.isHeadless() && !Boolean.getBoolean(NO_ANIMATION_PROPERTY);
	}

	/**
	 * Animates from the source's bounds to the target's bounds (the whole host when the target
	 * isn't a component shown in it), then calls {@link #onAnimationEnd()}.
	 */
	public void startAnimation(Component source, final JLayeredPane host, Object target) {
		final Rectangle from = boundsIn(source, host);
		// A target that is not a shown component, null or any other object included, makes the
		// outline end by filling the whole host.
		final Rectangle to = target instanceof Component && ((Component) target).isShowing()
				? boundsIn((Component) target, host) : new Rectangle(0, 0, host.getWidth(), host.getHeight());
		final Outline outline = new Outline();
		// The outline covers the whole host so its frame can be drawn anywhere in it, which makes
		// frame coordinates host coordinates.
		outline.setBounds(0, 0, host.getWidth(), host.getHeight());
		host.add(outline, JLayeredPane.DRAG_LAYER);
		final Timer timer = new Timer(DELAY_MS, null);
		timer.addActionListener(e -> {
			outline.step++;
			// Linear progress: at step 6 of 12, t is 0.5, so a frame moving from x 0 to x 100 is
			// drawn at x 50.
			double t = Math.min(1.0, outline.step / (double) STEPS);
			outline.frame = new Rectangle(
					(int) (from.x + (to.x - from.x) * t), (int) (from.y + (to.y - from.y) * t),
					(int) (from.width + (to.width - from.width) * t), (int) (from.height + (to.height - from.height) * t));
			outline.repaint();
			// The outline is removed before onAnimationEnd runs, so the subclass sees the host
			// without it.
			if (t >= 1.0) {
				timer.stop();
				host.remove(outline);
				host.repaint();
				onAnimationEnd();
			}
		});
		// Set before the timer starts, so a repaint that comes before the first tick draws the
		// source bounds.
		outline.frame = from;
		timer.start();
	}

	private static Rectangle boundsIn(Component c, Component host) {
		// Any bounds that can't be converted fall back to the whole host, so from and to are never
		// null.
		if (c == null || !c.isShowing() || !host.isShowing()) {
			return new Rectangle(0, 0, host.getWidth(), host.getHeight());
		}
		// getBounds is in the parent's coordinates, so the conversion starts from the parent.
		return SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), host);
	}

	/** Runs once the animation has finished. */
	protected abstract void onAnimationEnd();

	/** The growing outline drawn over the host. */
	private static final class Outline extends JComponent {
		/**
		 * Tick count, advanced only by the timer's listener.
		 */
		int step;
		Rectangle frame;

		protected void paintComponent(Graphics g) {
			if (frame != null) {
				Graphics2D g2 = (Graphics2D) g;
				g2.setColor(new Color(0, 120, 215));
				g2.setStroke(new BasicStroke(2f));
				g2.drawRect(frame.x, frame.y, frame.width, frame.height);
			}
		}
	}
}
