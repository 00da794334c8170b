/*
 * Carries the view and optional point of an in-place text edit; the point is copied both in and
 * out, so no caller can change the stored one.
 */
package icons;

import java.awt.Point;

/**
 * A request to edit the text of a diagram view in place: the view, and the point (in canvas
 * pixels) where the edit was asked for, or null when it was asked for by a key.
 */
public class EditRequest {
	private final Figure view;
	private final Point location;

	public EditRequest(Figure view, Point location) {
		this.view = view;
		this.location = location == null ? null : new Point(location);
	}

	public Figure getView() {
		return view;
	}

	public Point getLocation() {
		return location == null ? null : new Point(location);
	}
}
