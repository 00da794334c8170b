/*
 * Stacks items along one axis by each item's preferred size at the given zoom, and reports the
 * total size for the pane to reserve.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;

/**
 * Places the items of a pane group one after another: in a column (vertical) or in a row, with a
 * gap (unzoomed pixels) between them.
 */
public class ItemGroupLayout {
	private boolean vertical;
	private int gap = 2;

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	/** Sets the items' bounds from (x, y) and returns the size they take. */
	Dimension layout(PaneItem[] items, int x, int y, FontMetrics metrics, double zoom) {
		// The gap is scaled and rounded once for every item. A gap of 2 at zoom 1.5 becomes 3.
		int zoomedGap = (int) Math.round(gap * zoom);
		int width = 0;
		int height = 0;
		for (int i = 0; i < items.length; i++) {
			Dimension size = items[i].getPreferredSize(metrics, zoom);
			// The gap goes only between items, never before the first. Vertically, heights 10 and
			// 12 with gap 3 put the items at y and y+13, for a total height of 25.
			int offset = i == 0 ? 0 : zoomedGap;
			if (vertical) {
				items[i].setItemBounds(x, y + height + offset, size.width, size.height);
				height += offset + size.height;
				// Across the axis, the result is as wide or tall as the largest item.
				width = Math.max(width, size.width);
			} else {
				items[i].setItemBounds(x + width + offset, y, size.width, size.height);
				width += offset + size.width;
				height = Math.max(height, size.height);
			}
		}
		return new Dimension(width, height);
	}
}
