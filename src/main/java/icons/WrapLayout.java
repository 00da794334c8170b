/*
 * Computes the preferred and minimum sizes by simulating the flow layout's row wrapping at the
 * container's width, while the actual placement stays with FlowLayout. Before the container has a
 * width, that width counts as unbounded, so all components fit on one row.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A flow layout that wraps its components onto further rows when its container is too narrow,
 * and asks for the height those rows need (a plain FlowLayout asks for one row only).
 */
public class WrapLayout extends FlowLayout {

	public WrapLayout() {
		super(LEFT);
	}

	public WrapLayout(int align, int hgap, int vgap) {
		super(align, hgap, vgap);
	}

	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	public Dimension minimumLayoutSize(Container target) {
		Dimension size = layoutSize(target, false);
		size.width -= getHgap() + 1;
		return size;
	}

	/** The size the components need when wrapped at the container's current width (unlimited before it has one). */
	private Dimension layoutSize(Container target, boolean preferred) {
		// The tree lock keeps the component list and sizes stable while they are read.
		synchronized (target.getTreeLock()) {
			int targetWidth = target.getSize().width;
			if (targetWidth == 0) {
				targetWidth = Integer.MAX_VALUE;
			}
			Insets insets = target.getInsets();
			int hgap = getHgap();
			int vgap = getVgap();
			// For example, a container 300 wide with insets of 5 on each side and an hgap of 5
			// leaves 280 for a row.
			int maxWidth = targetWidth - (insets.left + insets.right + hgap * 2);

			int width = 0;
			int height = 0;
			int rowWidth = 0;
			int rowHeight = 0;
			for (int i = 0; i < target.getComponentCount(); i++) {
				Component c = target.getComponent(i);
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
				// A component that would overflow starts a new row unless the current row is
				// empty, so a component wider than maxWidth still gets a row of its own.
				if (rowWidth > 0 && rowWidth + hgap + d.width > maxWidth) {
					width = Math.max(width, rowWidth);
					height += rowHeight + vgap;
					rowWidth = 0;
					rowHeight = 0;
				}
				// The gap is added only between components, never before the first one in a row.
				rowWidth += (rowWidth > 0 ? hgap : 0) + d.width;
				rowHeight = Math.max(rowHeight, d.height);
			}
			// The last row is never closed inside the loop, so its width and height are added
			// here.
			width = Math.max(width, rowWidth);
			height += rowHeight;
			// The insets and one gap on each side are added back, matching the margins that
			// FlowLayout leaves around its rows.
			return new Dimension(width + insets.left + insets.right + hgap * 2,
					height + insets.top + insets.bottom + vgap * 2);
		}
	}
}
