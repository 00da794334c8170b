/*
 * Keeps a view's bounds from before a move or resize; undo restores them and keeps the bounds it
 * replaced, so a second run reapplies the change.
 */
package icons;

import java.awt.Rectangle;

/**
 * Undo of moving or resizing a view. Record it before the change; each run swaps the kept bounds
 * with the current ones.
 */
public class DiagramElementChangeEdit extends UndoEdit {
	private ComponentState view;
	private Rectangle bounds;

	public DiagramElementChangeEdit(ComponentState view) {
		this.view = view;
		this.bounds = view.getBounds();
	}

	@Override
	public void undo() {
		// After release the edit does nothing.
		if (view == null) {
			return;
		}
		Rectangle current = view.getBounds();
		view.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		bounds = current;
	}

	@Override
	public void release() {
		view = null;
		super.release();
	}
}
