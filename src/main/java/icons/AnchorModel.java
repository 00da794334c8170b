/*
 * Holds one optional point. Both accessors copy it into a fresh Point2D.Double, so later changes
 * to either point do not leak across.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Stored position of an anchor (a()/a(Point2D)), kept for undo and syncing; kept as a copy.
 */
public class AnchorModel {
	private Point2D position;

	public Point2D a() {
		return position == null ? null : new Point2D.Double(position.getX(), position.getY());
	}

	public void a(Point2D point) {
		position = point == null ? null : new Point2D.Double(point.getX(), point.getY());
	}
}
