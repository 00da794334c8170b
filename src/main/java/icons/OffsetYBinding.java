package icons;

// undo for a LayerModel y offset change.
public class OffsetYBinding extends UndoEdit {

	private LayerModel target;
	private int previous;

	public OffsetYBinding(LayerModel target) {
		this.target = target;
		previous = target.getY();
	}

	@Override
	public void undo() {
		// Swaps stored and current offsets, so a second undo reapplies the undone change.
		int value = previous;
		previous = target.getY();
		target.setY(value);
	}

	@Override
	public void dispose() {
		target = null;
	}
}
