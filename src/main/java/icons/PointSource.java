/*
 * An ordered, fixed set of port points copied in at construction. The number of points gives the
 * kind, and each point can be read by index or as a read-only list.
 */
package icons;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The port points of an element, relative to its location. The kind is the number of points: a
 * line has kind 2 (start and end), a bent connector kind 4.
 */
public class PointSource {
	private final List<Point> points = new ArrayList<Point>();

	public PointSource(Point... points) {
		for (Point p : points) {
			// Each point is copied, so later changes to the caller's Point objects do not move the
			// ports.
			this.points.add(new Point(p));
		}
	}

	public int getKind() {
		// With no points given the kind is 0.
		return points.size();
	}

	/** The point with the given index (0 is the first). */
	public Point getPoint(int index) {
		// An index outside 0 to kind-1 throws IndexOutOfBoundsException.
		return points.get(index);
	}

	public List<Point> getPoints() {
		return Collections.unmodifiableList(points);
	}
}
