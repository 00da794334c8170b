/*
 * Pairs a rendered image with a failure flag derived from it: the flag is true exactly when the
 * image is null, so a null image always counts as failed.
 */
package icons;

import java.awt.Image;

/**
 * The outcome of rendering a diagram preview: the image, or the mark that rendering failed.
 */
public class DiagramPreview {
	/** The rendered preview; null when rendering failed. */
	public final Image image;
	/** Whether rendering failed (no image). */
	public final boolean failed;

	public DiagramPreview(Image image) {
		this.image = image;
		this.failed = image == null;
	}

	/** A preview whose rendering failed. */
	public static DiagramPreview failure() {
		return new DiagramPreview(null);
	}
}
