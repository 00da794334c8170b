/*
 * Adapts the generic figure painter to diagram shapes: paint and containsPoint cast the figure to
 * DiagramShape and pass it to the two abstract methods, so any other figure fails with a
 * ClassCastException.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A figure painter of diagram shapes ({@link DiagramShape}) that paints and hit-tests the shape
 * itself rather than an outline.
 */
public abstract class DiagramShapePainter extends FigurePainter {

	@Override
	public void paint(Graphics2D g, Figure view) {
		paintShape(g, (DiagramShape) view);
	}

	@Override
	protected boolean containsPoint(double x, double y, Figure view, boolean border) {
		// The border flag is passed on as includeContents.
		return hitTest(x, y, (DiagramShape) view, border);
	}

	protected abstract void paintShape(Graphics2D g, DiagramShape view);

	/** Whether the point lies on the shape; includeContents counts the parts drawn inside it. */
	protected abstract boolean hitTest(double x, double y, DiagramShape view, boolean includeContents);
}
