/*
 * Diagram state that carries a BufferedImage; the constructor sizes the bounds to the image's
 * pixel dimensions at origin 0,0.
 */
package icons;

import java.awt.image.BufferedImage;

/** A picture placed on a diagram ("Picture"), drawn at the view's bounds. */
public class PictureShape extends ComponentState {
	public static final String SHAPE_TYPE = "Picture";

	private final BufferedImage image;

	/** A view of the image at its own size; the name (for instance the file's) labels it. */
	public PictureShape(BufferedImage image, String name) {
		super(SHAPE_TYPE);
		this.image = image;
		setLabel(name);
		// For example, a 320x200 image gives bounds (0, 0, 320, 200); a null image fails here with
		// a NullPointerException.
		setBounds(0, 0, image.getWidth(), image.getHeight());
	}

	public BufferedImage getImage() {
		return image;
	}
}
