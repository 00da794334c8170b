/*
 * Reads the layer when it is constructed, so it must be created before the layer changes; after
 * release the target is null, so undo must not be called again.
 */
package icons;

/**
 * Undo record for the layer offset of a {@link GroupShapeModel}: undo() swaps the saved and current
 * values, so a second call reapplies the change.
 */
public class GroupOffsetBinding extends UndoEdit {
	private GroupShapeModel target;
	private LayerModel previous;

	public GroupOffsetBinding(GroupShapeModel target) {
		this.target = target;
		previous = target.getLayer();
	}

	@Override
	public void undo() {
		LayerModel value = previous;
		previous = target.getLayer();
		target.setLayer(value);
	}

	@Override
	public void release() {
		target = null;
		previous = null;
	}
}
