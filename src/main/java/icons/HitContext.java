/*
 * Keeps a hit point and its figure. The point is copied in and out so callers cannot change it,
 * and a null point fails in the Point copy constructor.
 */
package icons;

import java.awt.Point;

/**
 * Where a hit on a canvas landed: the point, in canvas coordinates, and the figure found there
 * (null when the hit is on the bare canvas).
 */
public class HitContext {
	private final Point point;
	private final Figure target;

	public HitContext(Point point, Figure target) {
		this.point = new Point(point);
		this.target = target;
	}

	public Point getPoint() {
		return new Point(point);
	}

	public Figure getTarget() {
		return target;
	}
}
