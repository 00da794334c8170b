/*
 * Mutable row height that starts at DEFAULT_HEIGHT; setHeight stores any int as given.
 */
package icons;

/**
 * A row of a web (data) table drawn on a diagram: it keeps its height; a new row has the default
 * height.
 */
public class SeriesTable {
	/** The height of a row that has none of its own, in pixels. */
	public static final int DEFAULT_HEIGHT = 20;

	/**
	 * A new row gets the default until setHeight is called.
	 */
	private int height = DEFAULT_HEIGHT;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
