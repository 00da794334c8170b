package icons;

import java.awt.Shape;

/**
 * A node view on a diagram canvas, as made by a {@link NodeSpec}: it sits in a parent node (or
 * on the canvas itself) and has an outline in canvas coordinates.
 */
public interface ViewNode {
	/** The node this one is drawn in, or null for a node placed on the canvas. */
	ViewNode getParentNode();

	/** The outline of the node, in canvas coordinates. */
	Shape getOutline();
}
