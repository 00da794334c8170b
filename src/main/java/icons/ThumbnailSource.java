/*
 * Produces a thumbnail for one diagram. An empty diagram gets a transparent image of the requested
 * box. Otherwise the diagram is drawn once at full size, and a scaled copy of that image is drawn
 * into a new ARGB image. The scale is the smaller of the width and height ratios, capped at 1.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Makes preview pictures of a diagram: the diagram is drawn at actual size (see
 * {@link DiagramImageRenderer}) and shrunk to fit the requested box, keeping its aspect ratio
 * (small diagrams are not enlarged).
 */
public class ThumbnailSource {
	private final DiagramElement3 diagram;

	public ThumbnailSource(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	/**
	 * A picture of the diagram that fits in width x height; a diagram without views gives a blank
	 * placeholder of that size.
	 */
	public ThumbnailResult getThumbnail(int width, int height) {
		// Sizes are clamped to at least 1 because BufferedImage rejects zero or negative
		// dimensions.
		int w = Math.max(1, width);
		int h = Math.max(1, height);
		// A fresh ARGB BufferedImage is fully transparent, so the placeholder is blank.
		if (diagram.getComponents().length == 0) {
			return new ThumbnailResult(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), true);
		}
		Image full = new DiagramImageRenderer(diagram).render(null);
		int fullWidth = full.getWidth(null);
		int fullHeight = full.getHeight(null);
		// Example: an 800x400 diagram in a 200x200 box scales by min(0.25, 0.5) = 0.25 to 200x100.
		// A 100x50 diagram gets min(2, 4) = 2, capped to 1, and stays at 100x50.
		double scale = Math.min(1.0, Math.min(w / (double) fullWidth, h / (double) fullHeight));
		// Rounding can make a very thin side 0, so each side is kept at least 1.
		int scaledWidth = Math.max(1, (int) Math.round(fullWidth * scale));
		int scaledHeight = Math.max(1, (int) Math.round(fullHeight * scale));
		BufferedImage image = new BufferedImage(scaledWidth, scaledHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			// Bilinear interpolation smooths the shrink compared with nearest-neighbour scaling.
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(full, 0, 0, scaledWidth, scaledHeight, null);
		} finally {
			// dispose runs in finally, so the graphics context is released even if drawing throws.
			g.dispose();
		}
		return new ThumbnailResult(image, false);
	}
}
