/*
 * Collects top-level DrawingShapes in insertion order and searches them, and all their
 * descendants, by id.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The top shapes of a page being read, in document order, and the lookup of any shape of the page
 * (nested ones included) by its sheet id.
 */
public class ShapeIndex {

	private final List<DrawingShape> shapes = new ArrayList<DrawingShape>();

	public void add(DrawingShape shape) {
		shapes.add(shape);
	}

	public boolean isEmpty() {
		return shapes.isEmpty();
	}

	public int size() {
		return shapes.size();
	}

	public DrawingShape[] toArray() {
		return shapes.toArray(new DrawingShape[shapes.size()]);
	}

	/** The shape with the sheet id, searched depth first through the children; null if none. */
	public DrawingShape findById(String id) {
		if (id == null) {
			return null;
		}
		// Top shapes are tried in the order they were added, each subtree fully before the next,
		// so with duplicate ids the first in document order wins.
		for (DrawingShape shape : shapes) {
			DrawingShape found = find(shape, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static DrawingShape find(DrawingShape shape, String id) {
		// Checks the shape before its children (pre-order), and a shape with a null id never
		// matches. The recursion depth equals the nesting depth.
		if (id.equals(shape.getId())) {
			return shape;
		}
		DrawingShape[] children = shape.getChildren();
		if (children != null) {
			for (DrawingShape child : children) {
				DrawingShape found = find(child, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
