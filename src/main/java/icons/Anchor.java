/*
 * Read-only view of one end of an Element2, where the start flag chooses whether each getter reads
 * the owner's start values or its end values. Every call reads the position from the owner, so the
 * anchor follows the owner as it moves.
 */
package icons;

import java.awt.Point;

/**
 * One end of an element drawn as a line: the point its start or end is attached at.
 */
public class Anchor {
	private final Element2 owner;
	private final boolean start;

	public Anchor(Element2 owner, boolean start) {
		this.owner = owner;
		this.start = start;
	}

	public Element2 getOwner() {
		return owner;
	}

	/** True for the element's start, false for its end. */
	public boolean isStart() {
		return start;
	}

	public int getX() {
		return start ? owner.getStartX() : owner.getEndX();
	}

	public int getY() {
		return start ? owner.getStartY() : owner.getEndY();
	}

	public Point getPoint() {
		// A new Point is built on each call, so changing it does not move the anchor.
		return new Point(getX(), getY());
	}

	/** The node the anchored end is attached to, or null. */
	public Box getNode() {
		// The start attaches to the owner's parent node and the end to its child node; getShape
		// pairs them the same way.
		return start ? owner.getParentNode() : owner.getChildNode();
	}

	/** The line-shaped element the anchored end is attached to, or null. */
	public Element2 getShape() {
		return start ? owner.getParentShape() : owner.getChildShape();
	}
}
