/*
 * Holds two bounding rectangles and a header height for a callout image. Every setter and getter
 * copies the rectangle, so no Rectangle is shared with callers, and null passes through as null.
 */
package icons;

import java.awt.Rectangle;

/**
 * The two rectangles of a callout image: the bounds of the whole view it was taken from, and
 * the bounds of the state (screen) the callout points at, both in model coordinates.
 */
public class PointerBounds {
	private Rectangle viewBounds;
	private Rectangle stateBounds;
	/**
	 * Defaults to 0 until set.
	 */
	private int headerSize;

	public void setViewBounds(Rectangle bounds) {
		viewBounds = bounds == null ? null : new Rectangle(bounds);
	}

	/** The bounds of the whole view. */
	public Rectangle getFullBounds() {
		// Returns a fresh copy each call, so callers may change the result freely.
		return viewBounds == null ? null : new Rectangle(viewBounds);
	}

	/** Same as {@link #getFullBounds()}. */
	public Rectangle getSourceBounds() {
		return getFullBounds();
	}

	public void setStateBounds(Rectangle bounds) {
		stateBounds = bounds == null ? null : new Rectangle(bounds);
	}

	/** The bounds of the state pointed at. */
	public Rectangle getPointerRect() {
		// Null until setStateBounds has been called with a rectangle.
		return stateBounds == null ? null : new Rectangle(stateBounds);
	}

	/** Same as {@link #getPointerRect()}. */
	public Rectangle getTargetBounds() {
		return getPointerRect();
	}

	/** The height of the state's title bar, in pixels (0 for a state without one). */
	public int getHeaderSize() {
		return headerSize;
	}

	public void setHeaderSize(int headerSize) {
		this.headerSize = headerSize;
	}
}
