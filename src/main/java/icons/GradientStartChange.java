/*
 * Captures the gradient's start point at construction, so it must be made before the start
 * changes. Each undo swaps the held point with the current one, so successive calls alternate
 * between undo and redo.
 */
package icons;

import java.awt.geom.Point2D;

/** Undoes a change of the point where a gradient starts; a second undo redoes it. */
public class GradientStartChange extends UndoEdit {
	private GradientState target;
	private Point2D point;

	public GradientStartChange(GradientState target) {
		this.target = target;
		point = target.getStart();
	}

	@Override
	public void undo() {
		Point2D old = point;
		point = target.getStart();
		target.setStart(old);
	}

	@Override
	public void release() {
		target = null;
	}
}
