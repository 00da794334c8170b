/*
 * Builds bounds anchored at the origin for exported images, turning negative sizes into zero.
 */
package icons;

import java.awt.geom.Rectangle2D;

/**
 * Helpers for exported images.
 */
public final class ImageUtil
{
	private ImageUtil()
	{
	}

	/**
	 * The area an image of at most the given size takes, at the origin; a negative size counts as
	 * 0, which leaves that side free.
	 */
	public static Rectangle2D computeBounds(int maxWidth, int maxHeight)
	{
		// For example, (-5, 40) gives a 0-by-40 rectangle at (0, 0).
		return new Rectangle2D.Double(0, 0, Math.max(0, maxWidth), Math.max(0, maxHeight));
	}
}
