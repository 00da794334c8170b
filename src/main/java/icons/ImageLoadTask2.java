/*
 * Runnable run on the event thread that loads a source's image and notifies listeners only when
 * the image object changed.
 */
package icons;

import java.awt.Image;

class ImageLoadTask2 implements Runnable {
	final ImageSource source;

	ImageLoadTask2(ImageSource source) {
		super();
		this.source = source;
	}

	public void run() {
		Image old = source.image;
		Image img = source.loadImage();
		if (old != img) {
			source.image = img;
			source.changeSupport.firePropertyChange(source.imagePropertyName, old, img);
		}
	}
}
