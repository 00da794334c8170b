package icons;

import java.awt.Image;

/**
 * A preview picture from a {@link ThumbnailSource}: the image, and whether it only stands in for
 * a diagram that has nothing to show (a blank placeholder).
 */
public class ThumbnailResult {
	/**
	 * Both fields are public and final and are read directly.
	 */
	public final Image image;
	public final boolean placeholder;

	public ThumbnailResult(Image image, boolean placeholder) {
		this.image = image;
		this.placeholder = placeholder;
	}
}
