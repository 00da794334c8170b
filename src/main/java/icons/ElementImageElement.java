/*
 * Turns a report source into an image added to the export output. Diagrams render themselves.
 * Other sources are resolved to a shape through DiagramOfViewHandler and painted alone into an
 * image cropped to the shape's bounds. When neither yields an image, nothing is added.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Writes the picture of the source: a shape drawn on its own, at its size on the diagram, or a
 * whole diagram. Sources without a shape or diagram write nothing.
 */
public class ElementImageElement extends Condition2 {

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		java.awt.Image image = null;
		if (source instanceof DiagramElement3) {
			// The diagram's own renderer draws the whole diagram; null is passed as the argument
			// to render.
			image = ((DiagramElement3) source).getRenderer().render(null);
		}
		else {
			// Any source that resolves to no shape falls through with no image.
			ComponentState shape = DiagramOfViewHandler.shapeOf(source);
			if (shape != null) {
				image = paint(shape);
			}
		}
		if (image != null) {
			ImageContainer container = new ImageContainer();
			container.setImage(image);
			out.add(container);
		}
	}

	private static BufferedImage paint(ComponentState shape) {
		Rectangle bounds = shape.getBounds();
		// A shape without bounds, or with zero or negative width or height, cannot back an image,
		// so nothing is written.
		if (bounds == null || bounds.width <= 0 || bounds.height <= 0) {
			return null;
		}
		// ARGB keeps the image area the shape leaves unpainted transparent.
		BufferedImage image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Shifting by the shape's origin puts it at the image's corner; e.g. bounds (120, 40,
			// 80, 30) paint into an 80 by 30 image starting at 0,0.
			g.translate(-bounds.x, -bounds.y);
			Canvas.paintViews(g, new ComponentState[] { shape });
		}
		finally {
			// The graphics context is released even if painting throws.
			g.dispose();
		}
		return image;
	}
}
