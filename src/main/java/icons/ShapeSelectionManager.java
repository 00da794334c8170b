/*
 * Holds the ordered set of selected canvas shapes and keeps each shape's own selected flag in step
 * with membership. Changes are not announced by themselves: callers change the selection, then
 * call fireSelectionChanged, which publishes a copy as a canvas client property so property
 * listeners on the canvas hear of it.
 */
package icons;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * The shapes selected on a canvas. Each selected shape is marked selected (it shows its overlay);
 * listeners of the canvas hear of changes through its "selection" client property.
 */
public class ShapeSelectionManager {
	/** The canvas property fired by {@link #fireSelectionChanged}. */
	public static final String SELECTION_PROPERTY = "selection";

	private final DiagramCanvas canvas;
	/**
	 * Insertion order is the selection order, so the first shape added is the one getSelectedShape
	 * returns.
	 */
	private final Vector<CanvasShape> selection = new Vector<CanvasShape>();

	public ShapeSelectionManager(DiagramCanvas canvas) {
		this.canvas = canvas;
	}

	/** A copy of the selected shapes, first selected first. */
	public Vector getSelection() {
		return new Vector<CanvasShape>(selection);
	}

	public int getSelectionCount() {
		return selection.size();
	}

	/** The first selected shape, or null when nothing is selected. */
	public CanvasShape getSelectedShape() {
		return selection.isEmpty() ? null : selection.firstElement();
	}

	/** Selects the shape; unless extend is set, the shapes selected before are unselected. */
	public void select(CanvasShape shape, boolean extend) {
		// Without extend, everything is unselected first. For example, with A and B selected,
		// select(C, false) leaves just C, while select(C, true) gives A, B, C.
		if (!extend) {
			clearSelection();
		}
		addToSelection(shape);
	}

	public void addToSelection(CanvasShape shape) {
		// Null and shapes already selected are ignored, so a shape never appears twice and keeps
		// its first position.
		if (shape != null && !selection.contains(shape)) {
			selection.add(shape);
			shape.setSelected(true);
		}
	}

	public void removeFromSelection(CanvasShape shape) {
		if (selection.remove(shape)) {
			shape.setSelected(false);
		}
	}

	public void clearSelection() {
		// Every shape's flag is turned off before the list is emptied; clearing first would leave
		// the overlays showing.
		for (CanvasShape shape : selection) {
			shape.setSelected(false);
		}
		selection.clear();
	}

	/** Scrolls the canvas so that the shape can be seen. */
	public void reveal(CanvasShape shape) {
		// Shape bounds are in the parent's coordinates, so they are converted to the canvas's
		// before scrolling.
		canvas.scrollRectToVisible(SwingUtilities.convertRectangle(shape.getParent(), shape.getBounds(), canvas));
	}

	/**
	 * Tells the canvas's listeners that the selection changed; with repaint the canvas is
	 * painted again too.
	 */
	public void fireSelectionChanged(boolean repaint) {
		// A fresh copy is put each time. Swing fires the property change only when the old and new
		// values are not equal, and Vector compares by content, so listeners hear nothing when the
		// selected shapes and their order are unchanged.
		canvas.putClientProperty(SELECTION_PROPERTY, getSelection());
		if (repaint) {
			canvas.repaint();
		}
	}
}
