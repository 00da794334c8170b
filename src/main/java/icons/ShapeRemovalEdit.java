/*
 * Records, at construction, where a shape sat in its parent container: the parent, the child index
 * and the bounds. Undo adds it back to that parent at that index with those bounds, and redo
 * removes it again. Because the place is captured in the constructor, the edit must be built while
 * the shape is still attached; built afterwards, the parent is null and both undo and redo do
 * nothing.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

/**
 * Undo step for a shape taken out of its parent shape: undo puts it back at its place among the
 * parent's children, with its bounds; redo takes it out again. Record it before the removal.
 */
public class ShapeRemovalEdit extends UndoEdit implements TrackedItem {
	private final Component shape;
	private final Container parent;
	private final int index;
	private final Rectangle bounds;

	public ShapeRemovalEdit(ViewNode shape) {
		this.shape = (Component) shape;
		this.parent = this.shape.getParent();
		// -1 when the shape has no parent; the undo and redo guards on the parent make such an
		// edit do nothing.
		this.index = parent != null ? indexIn(parent, this.shape) : -1;
		this.bounds = this.shape.getBounds();
	}

	private static int indexIn(Container parent, Component child) {
		Component[] children = parent.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] == child) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void undo() {
		// Re-adds only if the shape is still detached, so an undo after the shape was put
		// somewhere else does not move it.
		if (parent != null && shape.getParent() == null) {
			// Clamps the old index to the current child count. For example, index 5 with 3
			// children left adds the shape at 3, the end. An index of -1 makes Container.add
			// append.
			parent.add(shape, Math.min(index, parent.getComponentCount()));
			shape.setBounds(bounds);
			// Validates the layout before repainting the old area, so the restored shape is laid
			// out when it is painted.
			parent.validate();
			parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}

	/** Takes the shape out of its parent again. */
	@Override
	public void prepareRedo() {
		// Removes only when the shape is still a child of the recorded parent; if it was moved
		// elsewhere it is left there.
		if (parent != null && shape.getParent() == parent) {
			parent.remove(shape);
			parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}
}
