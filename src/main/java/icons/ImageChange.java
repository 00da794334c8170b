/*
 * Undo item whose refresh, run after undo and redo, tells its image shape to update its
 * appearance, then revalidate and repaint, so the shape's size and look follow the image name that
 * undo or redo restored.
 */
package icons;

/**
 * Undo step for a new image of an image shape. The image name on the node is undone by its own
 * step (which makes the shape load the image named again); this step then brings the shape's
 * size and look up to date after undo and redo.
 */
public class ImageChange extends RefreshUndoItem {
	private final ImageCapableShape shape;

	public ImageChange(ImageCapableShape shape) {
		super("Change image");
		this.shape = shape;
	}

	public ImageCapableShape getShape() {
		return shape;
	}

	protected void refresh() {
		shape.updateAppearance();
		shape.revalidateShape();
		shape.repaintShape();
	}
}
