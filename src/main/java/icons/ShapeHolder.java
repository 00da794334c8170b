/*
 * Holds a single ShapeModel reference, stored and returned as given, with no copy.
 */
package icons;

/**
 * Stored state that holds one shape in its "cs" slot (cs()/a(ShapeModel)), kept for undo and
 * syncing.
 */
public class ShapeHolder {
	private ShapeModel shape;

	public ShapeModel cs() {
		return shape;
	}

	public void a(ShapeModel value) {
		shape = value;
	}
}
