/*
 * Immutable result that holds the canvas shape created for a dropped image.
 */
package icons;

/**
 * What dropping an image on a canvas made: the shape that shows the image.
 */
public final class ImageDropResult {
	private final CanvasShape shape;

	public ImageDropResult(CanvasShape shape) {
		this.shape = shape;
	}

	public CanvasShape getShape() {
		return shape;
	}
}
