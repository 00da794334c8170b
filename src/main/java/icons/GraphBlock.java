/*
 * Pairs a model key with mutable bounds; getBounds hands out copies, so only setBounds changes
 * them.
 */
package icons;

import java.awt.geom.Rectangle2D;

/**
 * A block of a laid-out graph: a node that links start from and end at. Its bounds are in
 * model units; links are laid out below its base (its bottom edge).
 */
public class GraphBlock {
	private final Object key;
	private final Rectangle2D.Double bounds = new Rectangle2D.Double();

	/** A block for the given model object (the key it is stored under). */
	public GraphBlock(Object key) {
		this.key = key;
	}

	public Object getKey() {
		return key;
	}

	public Rectangle2D getBounds() {
		return (Rectangle2D) bounds.clone();
	}

	public void setBounds(double x, double y, double width, double height) {
		bounds.setRect(x, y, width, height);
	}

	/** The offset of the block's base: its bottom edge. */
	public double getBaseOffset() {
		// A block at y = 10 with height 30 has its base at 40.
		return bounds.y + bounds.height;
	}
}
