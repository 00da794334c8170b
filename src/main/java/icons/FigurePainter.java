/*
 * Paints a node figure in two passes over one outline: createShape builds it, fillShape fills it
 * with the background, drawShape strokes it with the foreground, and the caller's paint is then
 * restored. Subclasses change the figure by overriding these hooks. Hit tests go through
 * containsPoint, which by default builds the outline again.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Paints the figure of a kind of diagram node and tells whether a point lies on it, for the node
 * spec that is given it ({@link NodeSpec#setRenderer}). The figure's outline is made by
 * {@link #createShape} (the view's bounds unless a painter makes another), filled with the view's
 * background and drawn with its foreground.
 */
public abstract class FigurePainter {

	/** Paints the view's figure, in the view's coordinates. */
	public void paint(Graphics2D g, Figure view) {
		// The outline is built once and passed to both the fill and the draw pass, so an override
		// of either hook gets the same object.
		Object shape = createShape(view);
		Paint saved = g.getPaint();
		Color background = view.getBackground();
		g.setPaint(background != null ? background : Color.WHITE);
		fillShape(shape, g, view);
		Color foreground = view.getForeground();
		g.setPaint(foreground != null ? foreground : Color.BLACK);
		drawShape(shape, g, view);
		// Putting the saved paint back keeps these colours out of whatever the caller paints next.
		g.setPaint(saved);
	}

	/** Whether the point (in the view's coordinates) lies on the figure; border counts the outline only. */
	public boolean contains(double x, double y, Figure view, boolean border) {
		return containsPoint(x, y, view, border);
	}

	/** The figure's outline, a java.awt.Shape: by default the view's bounds. */
	protected Object createShape(Figure view) {
		return new Rectangle2D.Double(0, 0, view.getWidth(), view.getHeight());
	}

	protected void fillShape(Object shape, Graphics2D g, Figure view) {
		g.fill((Shape) shape);
	}

	protected void drawShape(Object shape, Graphics2D g, Figure view) {
		g.draw((Shape) shape);
	}

	protected boolean containsPoint(double x, double y, Figure view, boolean border) {
		return ((Shape) createShape(view)).contains(x, y);
	}
}
