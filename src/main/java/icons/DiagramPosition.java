/*
 * Holds an immutable x and y pair for a point on a diagram and converts to and from
 * java.awt.Point; toPoint returns a new Point each time, so changing it does not affect the
 * position.
 */
package icons;

import java.awt.Point;

/**
 * Where on a diagram a popup menu was opened, in diagram coordinates: new elements made from the
 * menu are placed there.
 */
public class DiagramPosition {
	private final int x;
	private final int y;

	public DiagramPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public DiagramPosition(Point point) {
		this(point.x, point.y);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Point toPoint() {
		return new Point(x, y);
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
