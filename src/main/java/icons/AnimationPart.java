/*
 * Base for a picture that Animation moves. It holds the owner and the image, while subclasses
 * decide where to draw it for each fraction, using between to place their coordinates.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * One picture that moves during an {@link Animation}. Its positions are screen coordinates; it
 * is drawn over the window of its owner component.
 */
public abstract class AnimationPart {
	private final Component owner;
	private final BufferedImage image;

	protected AnimationPart(Component owner, BufferedImage image) {
		this.owner = owner;
		this.image = image;
	}

	public Component getOwner() {
		return owner;
	}

	public BufferedImage getImage() {
		return image;
	}

	/**
	 * Draws the picture as it is at the fraction (0 at the start, 1 at the end) of the animation.
	 *
	 * @param g graphics whose origin is the screen point {@code (originX, originY)}
	 */
	public abstract void paint(Graphics2D g, double fraction, int originX, int originY);

	/** The value a fraction of the way from {@code from} to {@code to}. */
	protected static int between(int from, int to, double fraction) {
		// Rounds rather than truncates: between(10, 20, 0.25) is 12.5, giving 13; fraction 0 gives
		// from and 1 gives to.
		return (int) Math.round(from + (to - from) * fraction);
	}
}
