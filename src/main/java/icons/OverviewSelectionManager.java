/*
 * Extends the canvas selection with a tracking switch; while tracking is off, selection-changed
 * notices are dropped. refreshSelection rebuilds the selection from the shapes still on the
 * canvas.
 */
package icons;

import java.util.Vector;

/**
 * The selection of an overview canvas. While tracking is off (during a move of shapes) changes
 * are kept quiet; {@link #refreshSelection} marks the shapes as the selection holds them and,
 * when tracking, tells the listeners.
 */
public class OverviewSelectionManager extends ShapeSelectionManager {
	private boolean tracking = true;

	public OverviewSelectionManager(OverviewCanvas canvas) {
		super(canvas);
	}

	public boolean isTracking() {
		return tracking;
	}

	public void setTracking(boolean tracking) {
		this.tracking = tracking;
	}

	@Override
	public void fireSelectionChanged(boolean repaint) {
		if (tracking) {
			super.fireSelectionChanged(repaint);
		}
	}

	/** Marks each shape as selected or not as the selection holds it, dropping shapes no longer on the canvas. */
	public void refreshSelection() {
		Vector selected = getSelection();
		clearSelection();
		for (Object shape : selected) {
			// A shape with no parent has left the canvas, so it is dropped from the selection.
			if (((CanvasShape) shape).getParent() != null) {
				addToSelection((CanvasShape) shape);
			}
		}
		// This call goes through the override, so listeners hear of the rebuild only while
		// tracking is on.
		fireSelectionChanged(true);
	}

	/** Lets go of the selected shapes when the canvas leaves the view, without notifying anyone. */
	public void release() {
		clearSelection();
	}
}
