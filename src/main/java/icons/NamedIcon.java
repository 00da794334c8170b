/*
 * Wraps an image icon's image and keeps the given name as both its description and a field.
 */
package icons;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * An image icon that carries the name of what it stands for (e.g. the model type "UseCase") as its
 * description, which accessibility and tooltips read. A missing image gives an empty icon of the
 * standard toolbar size.
 */
public class NamedIcon extends ImageIcon {

	private static final int EMPTY_SIZE = 24;

	private final String name;

	public NamedIcon(String name, ImageIcon image) {
		// Without an image, a new 24 by 24 ARGB image is used; its pixels start fully transparent,
		// so the icon draws nothing but keeps its size.
		super(image != null && image.getImage() != null ? image.getImage()
				: new BufferedImage(EMPTY_SIZE, EMPTY_SIZE, BufferedImage.TYPE_INT_ARGB), name);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
