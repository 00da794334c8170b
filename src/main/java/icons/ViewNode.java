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

	/** Takes the child node out of this one and repaints where it was. */
	default void removeChild(ViewNode child) {
		if (this instanceof java.awt.Container && child instanceof java.awt.Component) {
			java.awt.Container container = (java.awt.Container) this;
			java.awt.Rectangle r = ((java.awt.Component) child).getBounds();
			container.remove((java.awt.Component) child);
			container.repaint(r.x, r.y, r.width, r.height);
		}
	}
}
