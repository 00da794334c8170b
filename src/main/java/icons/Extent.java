/*
 * Holds four fixed rectangle values and returns a new java.awt.Rectangle on each toRectangle call,
 * so a caller can change that copy freely.
 */
package icons;

import java.awt.Rectangle;

/**
 * The region of a node an event touches, in the node's coordinates.
 */
public class Extent {
	private final int x, y, width, height;

	public Extent(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle toRectangle() {
		return new Rectangle(x, y, width, height);
	}
}
