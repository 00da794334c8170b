/*
 * Records a PointsModel count so that the change to it can be undone. The previous count is
 * captured when the record is made. Each undo swaps the stored count with the current one, and
 * dispose releases the model.
 */
package icons;

// undo for a PointsModel point count change.
public class CountBinding extends UndoEdit {

	private PointsModel target;
	private int previous;

	public CountBinding(PointsModel target) {
		this.target = target;
		// The record must be made before the count changes, because this is the value undo
		// restores.
		previous = target.getCount();
	}

	@Override
	public void undo() {
		// Swaps stored and current counts, so a second undo reapplies the undone change.
		int value = previous;
		previous = target.getCount();
		target.setCount(value);
	}

	@Override
	public void dispose() {
		// Releases the model, so undo must not be called after dispose.
		target = null;
	}
}
