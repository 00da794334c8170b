/*
 * Mutable position and fixed size of a part drawn separately from its shape.
 */
package icons;

/** The place and size of a part drawn apart from its shape, such as a connector's label. */
public class ShapeBounds {
	private int x;
	private int y;
	private int width;
	private int height;

	public ShapeBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Width and height have no setters; only x and y can change after construction.
	 */
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
