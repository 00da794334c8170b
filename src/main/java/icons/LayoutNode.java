/*
 * Wraps an item in a tree-group node tied to a node model and tells whether the item still belongs
 * to that model's canvas.
 */
package icons;

/**
 * A node of the flow graph that a layout model builds for one item of its canvas.
 */
public class LayoutNode extends TreeGroup implements NodeHolder {
	private final NodeModel model;

	public LayoutNode(NodeModel model, ColumnType item) {
		super(null);
		this.model = model;
		setElement(item);
	}

	public NodeModel getModel() {
		return model;
	}

	/** True when the item is gone from the model's canvas (or the node stands for no item). */
	public boolean isPlaceholder() {
		ColumnType item = getElement();
		// An item that is missing or lies on no canvas is always a placeholder.
		if (item == null || item.getCanvas() == null) {
			return true;
		}
		Canvas canvas = model != null ? model.getCanvas() : null;
		// With no model or model canvas there is nothing to compare, so the node counts as live.
		return canvas != null && item.getCanvas() != canvas;
	}
}
