/*
 * Paints in two passes. The spaced area is drawn straight onto the target; the unspaced content is
 * drawn into an ARGB image the size of the clip, its alpha ramped down near the image border, and
 * the image is then drawn at the painter's alpha.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Paints content faded: drawn translucent, with its edges blending out. Subclasses draw the
 * content ({@link #paintLayer(Graphics2D, boolean)} without extra spacing) and the area it takes
 * with extra spacing around it.
 */
public abstract class FadePainter {
	private float alpha = 1f;

	public float getAlpha() {
		return alpha;
	}

	/** How opaque the faded content is, from 0 (invisible) to 1. */
	public void setAlpha(float alpha) {
		// Clamped, so e.g. 1.5 becomes 1 and -0.2 becomes 0.
		this.alpha = Math.max(0f, Math.min(1f, alpha));
	}

	/** Draws the content, or with extraSpacing the area around it, in the current colour. */
	protected abstract void paintLayer(Graphics2D g2, boolean extraSpacing);

	protected abstract double getContentWidth();

	protected abstract double getContentHeight();

	/**
	 * Paints the area (in the current colour), then the content at the painter's alpha, its
	 * outermost edge pixels blending out towards the border of the painted region.
	 */
	public void paintFaded(Graphics2D g2, double edge) {
		paintLayer(g2, true);
		Rectangle region = g2.getClipBounds();
		if (region == null) {
			// Without a clip, the region starts at the origin and covers the content plus edge on
			// every side, e.g. 100 x 40 with edge 5 gives 110 x 50.
			region = new Rectangle(0, 0, (int) Math.ceil(getContentWidth() + 2 * edge),
					(int) Math.ceil(getContentHeight() + 2 * edge));
		}
		if (region.width <= 0 || region.height <= 0) {
			return;
		}
		BufferedImage buffer = new BufferedImage(region.width, region.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D bg = buffer.createGraphics();
		try {
			// Shifting by the region's origin lets the content draw in its usual coordinates while
			// landing at the image's (0,0).
			bg.translate(-region.x, -region.y);
			paintLayer(bg, false);
		} finally {
			bg.dispose();
		}
		if (edge > 0) {
			for (int y = 0; y < region.height; y++) {
				for (int x = 0; x < region.width; x++) {
					// d is the pixel's distance to the nearest image border, and alpha is scaled
					// by d / edge; with edge 4, a border pixel becomes fully transparent and a
					// pixel 2 in keeps half its alpha.
					int d = Math.min(Math.min(x, y), Math.min(region.width - 1 - x, region.height - 1 - y));
					if (d < edge) {
						int argb = buffer.getRGB(x, y);
						int a = (int) (((argb >>> 24) & 0xFF) * (d / edge));
						buffer.setRGB(x, y, (a << 24) | (argb & 0xFFFFFF));
					}
				}
			}
		}
		Graphics2D g = (Graphics2D) g2.create();
		try {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			g.drawImage(buffer, region.x, region.y, null);
		} finally {
			g.dispose();
		}
	}
}
