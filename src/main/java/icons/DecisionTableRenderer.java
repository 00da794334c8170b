/*
 * Turns a decision table panel's rendered picture into exported graphics. createImage allocates an
 * image of the picture's size multiplied by the panel's image scale, then draws the picture into
 * it at the origin. paint draws it unscaled at the panel's offset, with the parent as image
 * observer.
 */
package icons;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Exports the picture of a decision table panel: as a new image of the picture's size, or
 * painted onto a graphics at the picture's offset. The panel keeps the rendered picture while
 * these run.
 */
class DecisionTableRenderer {

	private final DecisionTablePanel panel;

	DecisionTableRenderer(DecisionTablePanel panel) {
		this.panel = panel;
	}

	/** A table has no partial selection picture, so selection makes no difference. */
	Image createImage(ExportOptions options, boolean selection) {
		float scale = panel.getImageScale();
		// Rounded and kept at least 1, because BufferedImage rejects a zero size; a 300-wide
		// picture at scale 1.5 gives 450 pixels.
		int width = Math.max(1, Math.round(panel.getImageWidth() * scale));
		int height = Math.max(1, Math.round(panel.getImageHeight() * scale));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			// Scaling the graphics lets the picture be drawn in its own coordinates and still fill
			// the enlarged image.
			g.scale(scale, scale);
			panel.drawImage(g, 0, 0, null);
		} finally {
			// Disposed in finally so the graphics is released even when drawing throws.
			g.dispose();
		}
		return image;
	}

	void paint(Graphics g, Container parent) {
		panel.drawImage(g, panel.getImageOffsetX(), panel.getImageOffsetY(), parent);
	}
}
