/*
 * A package-private callback for background image loading, in two steps: processImage returns the
 * icon to keep, and onImageLoaded receives that result.
 */
package icons;

import javax.swing.ImageIcon;

/** Told when an image that was loaded in the background is there. */
interface ImageCallback {
	/** Prepares the loaded image before it is kept (scaling and the like). */
	ImageIcon processImage(ImageIcon icon);

	void onImageLoaded(ImageIcon icon);
}
