/*
 * Holds a captured image together with the screen point it was taken at.
 */
package icons;

import java.awt.Point;
import java.awt.image.BufferedImage;

/** A picture of a component as it was shown, and where on the screen it was. */
public class Snapshot {
	private final BufferedImage image;
	private final Point location;

	public Snapshot(BufferedImage image, Point location) {
		this.image = image;
		// The point is copied on the way in and out, so no caller can move the stored location;
		// the image is shared as given.
		this.location = new Point(location);
	}

	public BufferedImage getImage() {
		return image;
	}

	/** The top-left corner of the picture, in screen coordinates. */
	public Point getLocation() {
		return new Point(location);
	}
}
