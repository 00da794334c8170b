/*
 * Places views in a grid that starts 20 pixels from the top left, filling each row up to the
 * column count before starting the next one.
 */
package icons;

/**
 * How the shapes of a diagram formed by instant reverse are placed: in rows of at most the given
 * number of columns, from the top left, with the given gap between shapes.
 */
public class LayoutOptions {
	private static final int MARGIN = 20;

	private final int columns;
	private final int gap;

	public LayoutOptions(int columns, int gap) {
		// Keeping at least one column also stops the modulo in arrange from dividing by zero.
		this.columns = Math.max(1, columns);
		this.gap = Math.max(0, gap);
	}

	public int getColumns() {
		return columns;
	}

	/** Places the views row by row; each row is as high as its highest view. */
	public void arrange(ComponentState[] views) {
		int x = MARGIN;
		int y = MARGIN;
		int rowHeight = 0;
		for (int i = 0; i < views.length; i++) {
			// Example: two columns and gap 10, with views of 100×50, 80×70 and 60×40, go to
			// (20,20), (130,20) and then (20,100), below the 70-high row.
			if (i > 0 && i % columns == 0) {
				x = MARGIN;
				y += rowHeight + gap;
				rowHeight = 0;
			}
			views[i].setLocation(x, y);
			x += views[i].getWidth() + gap;
			rowHeight = Math.max(rowHeight, views[i].getHeight());
		}
	}
}
