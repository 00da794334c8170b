/*
 * Stacks shapes vertically. computeOrigin finds the next free spot below every sized shape, and
 * serialize sizes the shape, places it there and adds it to the diagram.
 */
package icons;

import java.awt.Point;

/**
 * Places new shapes on a diagram: each below the shapes already placed, at the left margin, in a
 * default size, and records the diagram as changed so the shape is saved with it.
 */
public final class ShapePlacement {

	private static final int MARGIN = 20;
	private static final int GAP = 20;
	private static final int DEFAULT_WIDTH = 100;
	private static final int DEFAULT_HEIGHT = 50;

	private ShapePlacement() {
	}

	/** Where the next shape goes: at the left margin, below the lowest shape that has been placed. */
	public static Point computeOrigin(DiagramElement3 diagram) {
		int bottom = -1;
		for (ComponentState shape : diagram.getChildren()) {
			// Shapes with zero width and zero height are ignored. For example, sized shapes ending
			// at y 70 and 130 give the origin (20, 150), and no sized shape gives (20, 20).
			if (shape.getWidth() > 0 || shape.getHeight() > 0) {
				bottom = Math.max(bottom, shape.getY() + shape.getHeight());
			}
		}
		return new Point(MARGIN, bottom < 0 ? MARGIN : bottom + GAP);
	}

	/**
	 * Places the shape at the origin (in its default size when it has none yet), adds it to the
	 * diagram when it is not there and marks the diagram modified.
	 */
	public static void serialize(DiagramElement3 diagram, Point origin, ComponentState shape) {
		// Either dimension at zero or below replaces both, so a 0 by 80 shape becomes 100 by 50.
		if (shape.getWidth() <= 0 || shape.getHeight() <= 0) {
			shape.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		}
		shape.setLocation(origin.x, origin.y);
		// The identity check keeps a shape that is already in this diagram from being added twice.
		if (shape.getDiagram() != diagram) {
			diagram.addShape(shape);
		}
		diagram.markModified();
	}
}
