/*
 * Mutable holder of one AWT image, set and read by the export code; it starts as null.
 */
package icons;

import java.awt.Image;

/**
 * A part of a template export's output (see {@link ExportContext#add}) that shows an image.
 */
public class ImageContainer {
	private Image image;

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
