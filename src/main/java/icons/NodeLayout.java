/*
 * Clamps each child figure of a node into the node's inner bounds, less that child's insets,
 * shrinking the child to fit before moving it in. Each child's final bounds are recorded in a
 * NodeLayoutState, which is cleared at the start.
 */
package icons;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * Lays out the child figures of a node: each is kept inside the node's inner bounds, less the
 * insets the node asks for that child, and the place it got is recorded in the layout state.
 */
public class NodeLayout {
	private final BaseNode node;

	public NodeLayout(BaseNode node) {
		this.node = node;
	}

	public BaseNode getNode() {
		return node;
	}

	public void layoutChildren(NodeLayoutState state) {
		state.clear();
		Rectangle inner = node.getInnerBounds(new Rectangle());
		for (Figure child : node.getChildren()) {
			Component c = (Component) child;
			Insets insets = node.getInsets(child);
			Rectangle area = new Rectangle(inner.x + insets.left, inner.y + insets.top,
					Math.max(0, inner.width - insets.left - insets.right),
					Math.max(0, inner.height - insets.top - insets.bottom));
			Rectangle b = c.getBounds();
			b.width = Math.min(b.width, area.width);
			b.height = Math.min(b.height, area.height);
			// For example, inner bounds (0, 0, 100, 60), insets of 5 all round and a child at (80,
			// 10, 30, 20) give the area (5, 5, 90, 50) and move the child to (65, 10, 30, 20).
			b.x = Math.max(area.x, Math.min(b.x, area.x + area.width - b.width));
			b.y = Math.max(area.y, Math.min(b.y, area.y + area.height - b.height));
			// Only children whose bounds changed get setBounds; every child is recorded either
			// way.
			if (!b.equals(c.getBounds())) {
				c.setBounds(b);
			}
			state.place(c, b);
		}
	}

	/** Lays the node out again now. */
	public void refresh() {
		node.invalidateLayout();
		node.doLayout();
	}
}
