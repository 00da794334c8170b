/*
 * Exposes a scaled part's X and Y scale factors under named accessors, stored in the inherited
 * scalar value and secondary value.
 */
package icons;

/**
 * Stored bounds of a scaled part with its X and Y scale factors (the scalar value and secondary
 * value, so undo edits can swap them).
 */
public class ScaleModel extends BoundsModel {

	public double getX() {
		return getValue();
	}

	public void setX(double x) {
		setValue(x);
	}

	public double getY() {
		return getSecondary();
	}

	public void setY(double y) {
		setSecondary(y);
	}
}
