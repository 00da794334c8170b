/*
 * Stores a label point's position and text, with short-named methods that forward to the getters
 * and setters. The position is copied both when it is stored and when it is read.
 */
package icons;

import java.awt.geom.Point2D;

/**
 * Stored state of a label point: its position and its text. a()/a(Point2D) are the position
 * and b()/a(String) the text, under their short names. It is the anchor of its label, so anchor
 * edits (AnchorAEdit) apply to it.
 */
public class PointModel extends AnchorModel {
	private Point2D position;
	private String text;

	public Point2D getPosition() {
		// The clone keeps callers from moving the stored point through the returned object.
		return position == null ? null : (Point2D) position.clone();
	}

	public void setPosition(Point2D position) {
		// Copied on the way in too, so later changes to the caller's point do not reach this
		// model.
		this.position = position == null ? null : (Point2D) position.clone();
	}

	/** Same as {@link #getPosition()}. */
	public Point2D a() {
		return getPosition();
	}

	/** Same as {@link #setPosition(Point2D)}. */
	public void a(Point2D position) {
		setPosition(position);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Same as {@link #getText()}. */
	public String b() {
		return getText();
	}

	/** Same as {@link #setText(String)}. */
	public void a(String text) {
		setText(text);
	}
}
