/*
 * Compares shape components: fewer ancestors below the canvas come first, then smaller y, then
 * smaller x. Arguments that are not Components fail with ClassCastException.
 */
package icons;

import java.awt.Component;
import java.util.Comparator;

/**
 * Orders moved shapes for committing their positions: a container before the shapes inside it,
 * then top to bottom and left to right.
 */
public class ShapeComparator implements Comparator<Object> {
	private final OverviewCanvas canvas;

	public ShapeComparator(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public int compare(Object a, Object b) {
		Component shapeA = (Component) a;
		Component shapeB = (Component) b;
		// Example: a shape directly on the canvas has depth 0, and one inside a container on the
		// canvas has depth 1, so it sorts later.
		int byDepth = depth(shapeA) - depth(shapeB);
		if (byDepth != 0) {
			return byDepth;
		}
		int byTop = shapeA.getY() - shapeB.getY();
		return byTop != 0 ? byTop : shapeA.getX() - shapeB.getX();
	}

	/** How many components lie between the shape and the canvas. */
	private int depth(Component shape) {
		int depth = 0;
		// The count stops at the canvas or at the top of the hierarchy, so a shape outside the
		// canvas counts all its ancestors.
		for (Component parent = shape.getParent(); parent != null && parent != canvas; parent = parent.getParent()) {
			depth++;
		}
		return depth;
	}
}
