/*
 * Subclasses paint their content once, at the origin and at its own size, and that one routine
 * serves two targets. paint draws it translated and scaled into the caller's graphics. createImage
 * makes a transparent ARGB image sized to the scaled content and paints into it through paint,
 * with antialiasing on.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Paints some content (e.g. a card or a shape) somewhere else than where it is shown: scaled
 * into a graphics at a place, or into an image for previews and drag images. Subclasses say how
 * large the content is and paint it at the origin.
 */
public abstract class ComponentPainter {

	/** Paints the content at the origin at its own size; withChildren: with its nested parts. */
	protected abstract void paintContent(Graphics2D g, boolean withChildren);

	protected abstract double getContentWidth();

	protected abstract double getContentHeight();

	/** Paints the content with its top left corner at (x, y), scaled. */
	public void paint(Graphics2D g, double x, double y, double scale, boolean withChildren) {
		// Works on a copy of the graphics so the translate and scale never leak into the caller's
		// g; the finally disposes the copy even when painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.scale(scale, scale);
			paintContent(g2, withChildren);
		} finally {
			g2.dispose();
		}
	}

	/** The content painted into a new transparent image, scaled (at least 1x1 pixels). */
	public BufferedImage createImage(double scale, boolean withChildren) {
		// Rounds up so no painted pixel is cut off, and never goes below 1 because BufferedImage
		// rejects a zero size: 10.2 wide at scale 2 gives 20.4, so 21 pixels.
		int width = Math.max(1, (int) Math.ceil(getContentWidth() * scale));
		int height = Math.max(1, (int) Math.ceil(getContentHeight() * scale));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			paint(g, 0, 0, scale, withChildren);
		} finally {
			g.dispose();
		}
		return image;
	}
}
