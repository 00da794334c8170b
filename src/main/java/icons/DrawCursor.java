/*
 * Holds a fixed page width and height and a running vertical offset that advance adds to as rows
 * are laid out.
 */
package icons;

class DrawCursor {
	public final int width;
	public final int height;
	private int offsetY;

	public DrawCursor(int width, int height) {
		this.offsetY = 0;
		this.width = width;
		this.height = height;
	}

	public void advance(int y) {
		offsetY += y;
	}

	public int getOffsetY() {
		return offsetY;
	}
}
