/*
 * Sorts dragged items into reading order by the top-left corner of their bounds.
 */
package icons;

import java.util.Comparator;

/**
 * Orders dragged items by position on the canvas: top to bottom, then left to right.
 */
public class ItemPositionComparator implements Comparator<DraggableItem> {
	/** The canvas the items are dragged on. */
	private final OverviewCanvas canvas;

	public ItemPositionComparator(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public int compare(DraggableItem a, DraggableItem b) {
		java.awt.Rectangle boundsA = a.getBounds();
		java.awt.Rectangle boundsB = b.getBounds();
		// The x value is compared only on the same row: items at (50, 10), (5, 20) and (20, 10)
		// sort as (20, 10), (50, 10), (5, 20).
		return boundsA.y != boundsB.y ? Integer.compare(boundsA.y, boundsB.y) : Integer.compare(boundsA.x, boundsB.x);
	}
}
