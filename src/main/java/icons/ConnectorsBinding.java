/*
 * Captures a PointsModel's connector states at construction and swaps them with the current ones
 * on each undo; dispose drops both references.
 */
package icons;

// undo for a PointsModel connector segments change.
public class ConnectorsBinding extends UndoEdit {

	private PointsModel target;
	private ConnectorShapeState[] previous;

	public ConnectorsBinding(PointsModel target) {
		this.target = target;
		previous = target.getConnectors();
	}

	@Override
	public void undo() {
		// Swaps stored and current segments, so a second undo reapplies the undone change.
		ConnectorShapeState[] value = previous;
		previous = target.getConnectors();
		target.setConnectors(value);
	}

	@Override
	public void dispose() {
		// After dispose, target is null, so undo must not run on a disposed edit.
		target = null;
		previous = null;
	}
}
