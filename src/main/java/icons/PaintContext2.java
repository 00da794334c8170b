/*
 * Carries the opacity and the clipping area for painting an SVG drawing, and tells whether given
 * bounds fall in that area.
 */
package icons;

import java.awt.geom.Rectangle2D;

/**
 * What an SVG drawing is painted under: the opacity it is painted with, and the area that is
 * being painted (elements outside it are skipped; null paints everything).
 */
public class PaintContext2 {

	private final float opacity;
	private final Rectangle2D area;

	public PaintContext2() {
		this(1f, null);
	}

	public PaintContext2(float opacity, Rectangle2D area) {
		// The opacity is clamped to the range 0 to 1; for example, 1.5 becomes 1 and -0.2 becomes
		// 0.
		this.opacity = Math.max(0f, Math.min(1f, opacity));
		this.area = area;
	}

	public float getOpacity() {
		return opacity;
	}

	public Rectangle2D getArea() {
		return area;
	}

	/** Whether something with these bounds (in the area's space) is to be painted. */
	public boolean isVisible(Rectangle2D bounds) {
		// A null area or null bounds count as visible, so an unknown extent is never skipped.
		return area == null || bounds == null || bounds.intersects(area);
	}
}
