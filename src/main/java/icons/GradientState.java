/*
 * Adds gradient start and end points to the stroke state and copies them on the way in and out, so
 * no caller shares a Point2D with the model; null means unset.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * The stroke of a shape painted with a linear gradient, as the model keeps it: the stroke values
 * and the points where the gradient starts and ends.
 */
public class GradientState extends StrokeState {

	private Point2D start;

	private Point2D end;

	public Point2D getStart() {
		return start != null ? (Point2D) start.clone() : null;
	}

	public void setStart(Point2D start) {
		this.start = start != null ? (Point2D) start.clone() : null;
	}

	public Point2D getEnd() {
		return end != null ? (Point2D) end.clone() : null;
	}

	public void setEnd(Point2D end) {
		this.end = end != null ? (Point2D) end.clone() : null;
	}
}
