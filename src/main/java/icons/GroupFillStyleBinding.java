/*
 * Reads the fill style when it is constructed, so it must be created before the change it records
 * is made.
 */
package icons;

/**
 * Undo record for the fill style of a {@link GroupShapeModel}: undo() swaps the saved and current
 * values, so a second call reapplies the change.
 */
public class GroupFillStyleBinding extends UndoEdit {
	private GroupShapeModel target;
	private FillStyleModel previous;

	public GroupFillStyleBinding(GroupShapeModel target) {
		this.target = target;
		previous = target.getFillStyle();
	}

	@Override
	public void undo() {
		FillStyleModel value = previous;
		previous = target.getFillStyle();
		target.setFillStyle(value);
	}

	@Override
	public void release() {
		// After release the target is null, so undo must not be called again.
		target = null;
		previous = null;
	}
}
