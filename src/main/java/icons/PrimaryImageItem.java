/*
 * Image source that loads the cache's normal image for the column's image key and variant, the
 * non-alternate choice of a switchable image item.
 */
package icons;

import java.awt.Image;

class PrimaryImageItem extends ImageSource {
	final ImageCache provider;
	final Column2 imageRef;
	final ItemStackPanel panel;

	PrimaryImageItem(ItemStackPanel component, ImageCache provider, Column2 imageRef) {
		super(component);
		panel = component;
		this.provider = provider;
		this.imageRef = imageRef;
	}

	protected Image loadImage() {
		return provider.getNormalImage(imageRef.getImageKey(), imageRef.getImageVariant());
	}
}
