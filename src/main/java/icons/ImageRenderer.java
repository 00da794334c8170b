/*
 * Holds the image that a palette tool gives to the shapes made with it. The image can be passed in
 * at construction or replaced later with the setter, and it stays null until one of these sets it.
 */
package icons;

import java.awt.image.BufferedImage;

/**
 * A palette tool that places an image: a shape created with it takes the rendered image (e.g. a
 * pasted or captured picture).
 */
public class ImageRenderer extends Renderer {
	private BufferedImage renderedImage;

	/**
	 * Leaves the image null until setRenderedImage is called.
	 */
	public ImageRenderer(String name) {
		super(name);
	}

	public ImageRenderer(String name, BufferedImage renderedImage) {
		super(name);
		this.renderedImage = renderedImage;
	}

	/** The image a new shape takes, or null when the tool has none (yet). */
	public BufferedImage getRenderedImage() {
		return renderedImage;
	}

	public void setRenderedImage(BufferedImage renderedImage) {
		this.renderedImage = renderedImage;
	}
}
