package icons;

import java.util.HashSet;

/**
 * Undo step for a new image of an image shape. The image name on the node is undone by its own
 * step (which makes the shape load the image named again); this step then brings the shape's
 * size and look up to date after undo and redo.
 */
public class ImageChange implements TrackedItem {
	private final ImageCapableShape shape;
	private UndoManager manager;
	private Object snapshot;
	private boolean locked;

	public ImageChange(ImageCapableShape shape) {
		this.shape = shape;
	}

	public ImageCapableShape getShape() {
		return shape;
	}

	public void undo() {
		refresh();
	}

	/** Again once the whole undo is done, when the image name step has reloaded the image. */
	public void finishUndo() {
		refresh();
	}

	public void prepareRedo() {
		refresh();
	}

	public void finishRedo() {
		refresh();
	}

	private void refresh() {
		shape.updateAppearance();
		shape.revalidateShape();
		shape.repaintShape();
	}

	public void setManager(UndoManager manager) {
		this.manager = manager;
	}

	public UndoManager getManager() {
		return manager;
	}

	public void setSnapshot(Object state) {
		this.snapshot = state;
	}

	public Object getSnapshot() {
		return snapshot;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void collectItemsInto(HashSet collection) {
		collection.add("Change image");
	}

	/** The step holds only the shape, which stays in use; nothing is released. */
	public void dispose() {
	}
}
