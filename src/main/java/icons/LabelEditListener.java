/*
 * Waits for a label's editing property to turn false, then keeps or discards the label, with
 * either outcome wrapped in one ChangeBatch. keepOrDrop is static and package-visible and takes
 * any ImageCapableShape.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the edit of a new label on an overview canvas: when the edit ends the label is kept
 * (its text written to the model and the diagram marked changed), or dropped again when it was
 * left without text. Either way the listener stops listening.
 */
public class LabelEditListener implements PropertyChangeListener {
	private final OverviewCanvas canvas;

	public LabelEditListener(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public void propertyChange(PropertyChangeEvent e) {
		// Only the end of an edit counts: other properties, and editing turning true, are ignored.
		if (!WebLabelShape.EDITING_PROPERTY.equals(e.getPropertyName()) || !Boolean.FALSE.equals(e.getNewValue())) {
			return;
		}
		WebLabelShape label = (WebLabelShape) e.getSource();
		// Detached first, so the listener acts once per edit even if keepOrDrop fires further
		// property changes.
		label.removePropertyChangeListener(this);
		String text = label.getText();
		// Whitespace-only text counts as empty, so such a label is dropped.
		keepOrDrop(canvas, label, text != null && text.trim().length() > 0);
	}

	/** Writes the shape to the model and marks the diagram changed, or takes shape and node away. */
	static void keepOrDrop(OverviewCanvas canvas, ImageCapableShape shape, boolean keep) {
		ChangeBatch changes = new ChangeBatch();
		changes.begin(0);
		if (keep) {
			shape.updateModel();
		} else {
			ComponentNode node = shape.getNode();
			// The node is captured before releaseNode so it can still be removed from its parent
			// or its factory.
			shape.releaseNode();
			if (node != null) {
				if (node.getParentComponent() != null) {
					node.getParentComponent().removeChild(node);
				} else if (node.getComponentFactory() != null) {
					node.getComponentFactory().removeNode(node);
				}
			}
			canvas.getSelectionManager().removeFromSelection(shape);
			// A shape held by a host shape is removed from that host; otherwise it is taken off
			// the canvas only if it sits in a container.
			if (shape.getHost() != null) {
				shape.getHost().removeChild(shape);
			} else if (shape.getParent() != null) {
				canvas.remove(shape);
			}
			shape.disposeShape();
			canvas.repaint();
		}
		// The diagram is marked dirty in both branches, before the batch commits.
		if (canvas.getDiagram() != null) {
			canvas.getDiagram().markDirty();
		}
		changes.commit();
	}
}
