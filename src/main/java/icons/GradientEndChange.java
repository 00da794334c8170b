/*
 * Captures the gradient's end point at construction, so it must be made before the end changes.
 * Each undo swaps the held point with the current one, so successive calls alternate between undo
 * and redo.
 */
package icons;

import java.awt.geom.Point2D;

/** Undoes a change of the point where a gradient ends; a second undo redoes it. */
public class GradientEndChange extends UndoEdit {
	private GradientState target;
	private Point2D point;

	public GradientEndChange(GradientState target) {
		this.target = target;
		point = target.getEnd();
	}

	@Override
	public void undo() {
		Point2D old = point;
		point = target.getEnd();
		target.setEnd(old);
	}

	@Override
	public void release() {
		target = null;
	}
}
