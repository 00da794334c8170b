package icons;

// undo for a LayerModel x offset change.
public class OffsetXBinding extends UndoEdit {

	private LayerModel target;
	private int previous;

	public OffsetXBinding(LayerModel target) {
		this.target = target;
		previous = target.getX();
	}

	@Override
	public void undo() {
		// Swaps stored and current offsets, so a second undo reapplies the undone change.
		int value = previous;
		previous = target.getX();
		target.setX(value);
	}

	@Override
	public void dispose() {
		target = null;
	}
}
