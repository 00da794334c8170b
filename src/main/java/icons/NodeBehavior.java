/*
 * Forwards the changes of a NamedLeaf node view to every shape attached to it, reading the
 * attached list from the node on each call. Moves shift each shape by the same delta and
 * visibility is copied. Layer shifts reach only ShapeNodeView shapes, and detaching removes the
 * shapes from the canvas. The other notifications either repaint the shapes or make them refresh
 * their views.
 */
package icons;

import java.awt.Rectangle;

/**
 * What a node view does besides its own drawing: the shapes attached to it (see
 * {@link NamedLeaf#attachShape}) move, show and hide with it, follow its layer, are refreshed with
 * it and leave the canvas with it. It is told of each change after the view applied it.
 */
public class NodeBehavior {
	private final NamedLeaf node;

	public NodeBehavior(NamedLeaf node) {
		this.node = node;
	}

	public void figureVisibleChanged(boolean visible) {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			shape.setVisible(visible);
		}
	}

	public void highlightedChanged(boolean highlighted) {
		repaintAttached();
	}

	public void layerShifted(int delta) {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			// Shapes that are not ShapeNodeView keep their layer.
			if (shape instanceof ShapeNodeView) {
				((ShapeNodeView) shape).shiftLayer(delta);
			}
		}
	}

	public void figureRefreshed() {
		repaintAttached();
	}

	/** The attached shapes are repainted when a batch of changes on the node begins and ends. */
	public void updateBegun() {
		repaintAttached();
	}

	public void updateEnded() {
		repaintAttached();
	}

	public void horizontalInsetsChanged(int leftInset, int rightInset) {
		repaintAttached();
	}

	public void movedHorizontally(int delta) {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			// Only x changes: a shape at x 40 moved by 5 goes to 45.
			shape.setLocation(shape.getX() + delta, shape.getY());
		}
	}

	public void movedVertically(int delta) {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			// Only y changes, by the same delta as the node.
			shape.setLocation(shape.getX(), shape.getY() + delta);
		}
	}

	public void changeHandled(int kind, ChangeSource source, ChangeDetail detail) {
		// The change details are not examined; every handled change refreshes all attached shapes.
		refreshAttached();
	}

	public void regionPainted(Rectangle clipBounds) {
		repaintAttached();
	}

	public void detached() {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			// Attached shapes go off the canvas with their node.
			shape.removeFromCanvas();
		}
	}

	public void presentationApplied(Presentation presentation, Object spec) {
		refreshAttached();
	}

	public void figureUpdated() {
		refreshAttached();
	}

	public void childrenChanged(boolean attach, ModelElement2[] children) {
		refreshAttached();
	}

	public void preferredSizeUpdated(int newPreferredWidth, int newPreferredHeight) {
		repaintAttached();
	}

	private void repaintAttached() {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			// Repainting redraws the shapes with their current state.
			shape.repaint();
		}
	}

	private void refreshAttached() {
		for (NamedLeaf shape : node.getAttachedShapes()) {
			// Refreshing asks each shape to update its view, unlike repaintAttached, which only
			// redraws.
			shape.refreshView();
		}
	}
}
