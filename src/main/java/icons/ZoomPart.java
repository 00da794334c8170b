/*
 * Draws one frame of an image that moves and resizes between two rectangles. paint positions and
 * sizes the image from the inherited between values at the given fraction, then shifts the result
 * by the origin.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/** A picture that is stretched from one screen rectangle to another. */
public class ZoomPart extends AnimationPart {
	private final Rectangle from;
	private final Rectangle to;

	public ZoomPart(Component owner, BufferedImage image, Rectangle from, Rectangle to) {
		super(owner, image);
		// Copies are taken, so later changes to the caller's rectangles cannot alter a running
		// animation.
		this.from = new Rectangle(from);
		this.to = new Rectangle(to);
	}

	@Override
	public void paint(Graphics2D g, double fraction, int originX, int originY) {
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		int x = between(from.x, to.x, fraction);
		int y = between(from.y, to.y, fraction);
		// Each side is at least one pixel, so shrinking to zero still passes a positive size to
		// drawImage.
		int width = Math.max(1, between(from.width, to.width, fraction));
		int height = Math.max(1, between(from.height, to.height, fraction));
		g.drawImage(getImage(), x - originX, y - originY, width, height, null);
	}
}
