/*
 * Sorts by y first, then x, and falls back to a stored index from the map for shapes at the same
 * point.
 */
package icons;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the image shapes of an overview canvas by position: top to bottom, then left to right;
 * shapes at the same place keep their present order (their index in the given map, by key).
 */
public class PositionComparator implements Comparator<Object> {
	/** The canvas whose shapes are ordered. */
	private final OverviewCanvas canvas;
	/**
	 * Maps a shape's key to its Integer index; it is read only, never changed here.
	 */
	private final Map shapeToPosition;

	public PositionComparator(OverviewCanvas canvas, Map shapeToPosition) {
		this.canvas = canvas;
		this.shapeToPosition = shapeToPosition;
	}

	public int compare(Object a, Object b) {
		// Both arguments must be ImageCapableShape; anything else fails with ClassCastException.
		ImageCapableShape shapeA = (ImageCapableShape) a;
		ImageCapableShape shapeB = (ImageCapableShape) b;
		if (shapeA.getY() != shapeB.getY()) {
			return Integer.compare(shapeA.getY(), shapeB.getY());
		}
		if (shapeA.getX() != shapeB.getX()) {
			return Integer.compare(shapeA.getX(), shapeB.getX());
		}
		return Integer.compare(position(shapeA), position(shapeB));
	}

	private int position(ImageCapableShape shape) {
		Object position = shapeToPosition.get(shape.getKey());
		// A key that is missing or not an Integer gives MAX_VALUE, so such shapes sort after
		// indexed ones at the same point and tie with each other.
		return position instanceof Integer ? ((Integer) position).intValue() : Integer.MAX_VALUE;
	}
}
