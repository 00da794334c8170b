/*
 * layoutContainer and the two size queries share cellSize and columns, so the space reported for
 * the container matches where children are actually placed. Invisible children are skipped
 * entirely and take no cell. The cell height is the tallest child's, and the minimum size uses
 * minimum rather than preferred child sizes.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible children out left to right in cells of equal width (the widest child's), as
 * many to a row as the container's width holds, with the given gaps between cells and rows.
 */
public class SpacedGridLayout implements LayoutManager {

	private final int hgap;

	private final int vgap;

	/**
	 * A gap goes before the first cell and after each cell on both axes, so hgap and vgap also act
	 * as margins just inside the insets.
	 */
	public SpacedGridLayout(int hgap, int vgap) {
		this.hgap = hgap;
		this.vgap = vgap;
	}

	/**
	 * Nothing is kept here: every pass reads the container's children directly.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			Dimension cell = cellSize(parent, true);
			int columns = columns(parent, cell.width);
			int index = 0;
			for (Component child : parent.getComponents()) {
				if (child.isVisible()) {
					// Example: cell 60 wide, hgap 10, no insets, 4 columns: the sixth visible
					// child (index 5) goes to the second row at x = 10 + 1 * 70 = 80.
					int x = insets.left + hgap + (index % columns) * (cell.width + hgap);
					int y = insets.top + vgap + (index / columns) * (cell.height + vgap);
					child.setBounds(x, y, cell.width, cell.height);
					index++;
				}
			}
		}
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			Dimension cell = cellSize(parent, preferred);
			int count = visibleCount(parent);
			// Before the container has a width, all visible children are counted in one row; with
			// no children, one column is still counted so the division below stays safe.
			int columns = parent.getWidth() > 0 ? columns(parent, cell.width) : Math.max(1, count);
			// Rounds up: 6 children in 4 columns need 2 rows, while zero children give zero rows
			// and leave only the gaps and insets.
			int rows = count == 0 ? 0 : (count + columns - 1) / columns;
			int used = Math.min(count, columns);
			int width = insets.left + insets.right + hgap + used * (cell.width + hgap);
			int height = insets.top + insets.bottom + vgap + rows * (cell.height + vgap);
			return new Dimension(width, height);
		}
	}

	/** How many cells of the width fit in a row of the container (at least one). */
	private int columns(Container parent, int cellWidth) {
		Insets insets = parent.getInsets();
		int room = parent.getWidth() - insets.left - insets.right - hgap;
		int step = cellWidth + hgap;
		// room / step rounds down. A step of zero (no visible child and no hgap), or a room too
		// narrow for one cell, still gives one column. Example: width 300, hgap 10, cell 60: (300
		// - 10) / 70 = 4.
		return step == 0 ? 1 : Math.max(1, room / step);
	}

	private static Dimension cellSize(Container parent, boolean preferred) {
		Dimension cell = new Dimension(0, 0);
		for (Component child : parent.getComponents()) {
			if (child.isVisible()) {
				Dimension size = preferred ? child.getPreferredSize() : child.getMinimumSize();
				cell.width = Math.max(cell.width, size.width);
				cell.height = Math.max(cell.height, size.height);
			}
		}
		return cell;
	}

	private static int visibleCount(Container parent) {
		int count = 0;
		for (Component child : parent.getComponents()) {
			if (child.isVisible()) {
				count++;
			}
		}
		return count;
	}
}
