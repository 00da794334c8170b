/*
 * A BufferedImage in ARGB format that also carries a text payload. The payload is null until
 * setData is called; ImageCanvasManager puts the text on the clipboard alongside the picture.
 */
package icons;

import java.awt.image.BufferedImage;

/**
 * A picture of copied shapes that also carries them as data (an encoded {@link ImageArchive}), so
 * that it can be pasted as an image or as the shapes.
 */
public class ImageCanvas extends BufferedImage {
	private String data;

	public ImageCanvas(int width, int height) {
		super(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public String getDataText() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
