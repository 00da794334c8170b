/*
 * Records a group shape's points when built; each undo() stores the current points and puts the
 * saved ones back, so repeated calls flip between the two states.
 */
package icons;

/**
 * Undo record for the points of a {@link GroupShapeModel}: undo() swaps the saved and current
 * values, so a second call reapplies the change.
 */
public class PointsArrayBinding extends UndoEdit {
	private GroupShapeModel target;
	private PointsModel previous;

	public PointsArrayBinding(GroupShapeModel target) {
		this.target = target;
		previous = target.getPoints();
	}

	@Override
	public void undo() {
		PointsModel value = previous;
		previous = target.getPoints();
		target.setPoints(value);
	}

	@Override
	public void release() {
		// Drops both references so the edit holds no part of the model once it is released.
		target = null;
		previous = null;
	}
}
