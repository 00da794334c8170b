/*
 * The mark is set only by markModified and reset only by clear; a new node starts unmodified.
 */
package icons;

/**
 * A group shape node that tracks whether it was edited since it was last written from its model.
 * {@link ClearableGroupSync} clears the mark after a push, as the node then matches the model.
 */
public class ClearableNode extends GroupShapeNode {
	private boolean modified;

	public boolean isModified() {
		return modified;
	}

	public void markModified() {
		modified = true;
	}

	public void clear() {
		modified = false;
	}
}
