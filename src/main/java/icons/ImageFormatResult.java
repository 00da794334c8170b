/*
 * Mutable flag object that holds whether the image options dialog was confirmed.
 */
package icons;

/**
 * Carries back from the image options dialog whether the user confirmed it.
 */
public class ImageFormatResult {
	public boolean confirmed;

	public ImageFormatResult(boolean confirmed) {
		this.confirmed = confirmed;
	}
}
