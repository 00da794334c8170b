/*
 * Loads the licence background image lazily from the class path and caches it for later calls.
 */
package icons;

import java.net.URL;

import javax.swing.ImageIcon;

/** The background image of the licence dialog (icons/license_background.png). */
public class BackgroundImages {

	public static final String RESOURCE = "/icons/license_background.png";

	private static ImageIcon background;

	private BackgroundImages() {
	}

	/** The image, read once; null when it is missing. */
	public static synchronized ImageIcon backgroundIcon() {
		// A missing resource leaves the cache null, so each later call looks the resource up
		// again.
		if (background == null) {
			URL url = BackgroundImages.class.getResource(RESOURCE);
			if (url != null) {
				background = new ImageIcon(url);
			}
		}
		return background;
	}
}
