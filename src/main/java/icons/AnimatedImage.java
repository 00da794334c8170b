/*
 * Call order: start adds the view and a Swing timer; each tick, step sets progress from the clock
 * and repaints; at 1 it calls stop, which may also be called early. progress is the state shared
 * by the timer and painting, and both run on the Swing event thread.
 */
package icons;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * An image that moves across a container from a start point to an end point (both on screen)
 * while an animation runs: laid over the container, it is repainted on every tick at the point
 * reached so far. Subclasses change how the image is painted as the progress (0 to 1) grows,
 * e.g. fading it in or out. When the animation ends the view takes itself off the container.
 */
abstract class AnimatedImage extends JComponent {
	/** Default length of the animation in milliseconds. */
	public static final int DEFAULT_DURATION = 300;
	private static final int TICK = 20;

	private final Container container;
	private final BufferedImage image;
	private final Point end;
	private final Point start;
	private int duration = DEFAULT_DURATION;
	private long startTime;
	private double progress;
	private Timer timer;

	/**
	 * The end point comes before the start point; both are copied, so later changes to the
	 * caller's points do not move the image.
	 */
	protected AnimatedImage(Container container, BufferedImage image, Point screenEnd, Point screenStart) {
		this.container = container;
		this.image = image;
		this.end = new Point(screenEnd);
		this.start = new Point(screenStart);
		setOpaque(false);
	}

	public BufferedImage getImage() {
		return image;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		// At least 1 millisecond, so step never divides by zero.
		this.duration = Math.max(1, duration);
	}

	/** How far the animation is, from 0 (start) to 1 (end). */
	public double getProgress() {
		return progress;
	}

	/** Lays the view over the container and starts moving the image. */
	public void start() {
		// Index 0 puts the view in front of the container's other children, and the bounds cover
		// the whole container.
		container.add(this, 0);
		setBounds(0, 0, container.getWidth(), container.getHeight());
		startTime = System.currentTimeMillis();
		progress = 0;
		timer = new Timer(TICK, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step();
			}
		});
		timer.start();
		repaint();
	}

	private void step() {
		// Progress comes from elapsed time rather than from ticks, so late ticks do not slow it:
		// 150 ms into a 300 ms run gives 0.5.
		progress = Math.min(1.0, (System.currentTimeMillis() - startTime) / (double) duration);
		repaint();
		if (progress >= 1.0) {
			stop();
		}
	}

	/** Ends the animation and takes the view off the container. */
	public void stop() {
		// Both steps check first, so calling stop again, or before start, does nothing.
		if (timer != null) {
			timer.stop();
			timer = null;
		}
		if (getParent() == container) {
			container.remove(this);
			container.repaint();
		}
	}

	public boolean isRunning() {
		return timer != null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Point from = new Point(start);
		Point to = new Point(end);
		// The points are converted on every paint, so the path stays on its screen points; while
		// the view is not showing they are used as they are.
		if (isShowing()) {
			SwingUtilities.convertPointFromScreen(from, this);
			SwingUtilities.convertPointFromScreen(to, this);
		}
		// The image moves in a straight line: from (0, 0) to (100, 40), progress 0.5 paints it at
		// (50, 20).
		int x = (int) Math.round(from.x + (to.x - from.x) * progress);
		int y = (int) Math.round(from.y + (to.y - from.y) * progress);
		paintImage(g, x, y);
	}

	/** Paints the image with its top left corner at (x, y). */
	protected void paintImage(Graphics graphics, int x, int y) {
		graphics.drawImage(image, x, y, this);
	}
}
