/*
 * Shows element cells sorted by label in a flowing grid, under a header that gives their count.
 * setValue rebuilds the cells, sorts them, adds them as children and shows or hides the owning
 * section. updateLayout then hides the cells the filter rejects. layoutCells serves both doLayout,
 * which places the cells, and getSizeForWidth, which only measures the height the same placing
 * needs.
 */
package icons;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.JLabel;

/**
 * A section of the InspectorPanel that shows elements as icon cells (ElementHolder3), laid out
 * left to right in rows like the diagram thumbnails of FlowSection. setValue takes an iterator
 * of the elements (model elements are shown by their proxies); the header shows the count.
 */
abstract class ElementSection<T extends ElementHolder3> extends NavigableContainer {
	/** The cells in display order (sorted by label), or null when the section is empty. */
	T[] cells;

	/** The title pattern of the header, with {0} for the count. */
	protected abstract String getTitlePattern();

	/** The cell shown for the element. */
	protected abstract T createCell(DiagramElement element);

	/**
	 * Makes the typed array for the sorted cells, which generic code cannot create itself.
	 */
	protected abstract T[] newArray(int size);

	protected Selectable[] getItems() {
		return cells;
	}

	public void doLayout() {
		layoutCells(true, getWidth());
	}

	/**
	 * Places the visible cells left to right, starting a new row when the width is exceeded, and
	 * returns the bottom of the last row. With apply false the cells are only measured.
	 */
	private int layoutCells(boolean apply, int width) {
		int bottom = 0;
		if (cells != null) {
			int x = 0;
			int y = 0;
			for (int i = 0; i < cells.length; i++) {
				T cell = cells[i];
				// Hidden cells take no space.
				if (cell.isVisible()) {
					Dimension size = cell.getPreferredSize();
					// A new row starts only when a cell would pass the width and is not first in
					// its row, so a cell wider than the width still gets a row of its own. With
					// width 100 and 40x30 cells, x is 0, 43 and 86. The third cell passes 100, so
					// it starts a row at y 50 and the bottom is 80.
					if (x > 0 && x + size.width > width) {
						x = 0;
						// Rows are 20 apart, measured from the lowest cell of the rows above.
						y = bottom + 20;
					}
					if (apply) {
						cell.setBounds(x, y, size.width, size.height);
					}
					bottom = Math.max(bottom, y + size.height);
					// Cells in a row are 3 apart.
					x += size.width + 3;
				}
			}
		}
		return bottom;
	}

	public Dimension getSizeForWidth(int width) {
		return new Dimension(width, layoutCells(false, width));
	}

	/** Replaces the cells with those of the iterator's elements; anything else empties the section. */
	public void setValue(Object value) {
		// Old cells are removed first, so a value that is not an iterator leaves the section empty
		// and hidden.
		if (cells != null) {
			for (int i = 0; i < cells.length; i++) {
				remove(cells[i]);
			}
			cells = null;
		}
		if (value instanceof Iterator) {
			ArrayList<T> list = new ArrayList<T>();
			for (Iterator it = (Iterator)value; it.hasNext(); ) {
				Object element = it.next();
				if (element instanceof ModelElement2) {
					// A model element is shown by its proxy; values that are neither proxies nor
					// model elements are skipped.
					element = ((ModelElement2)element).getMetaModelProxy();
				}
				if (element instanceof DiagramElement) {
					list.add(createCell((DiagramElement)element));
				}
			}
			if (!list.isEmpty()) {
				Collections.sort(list, new Comparator<T>() {
					public int compare(T a, T b) {
						// Case-insensitive by label; String.valueOf makes a null label sort as the
						// text null.
						return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getLabel()), String.valueOf(b.getLabel()));
					}
				});
				cells = list.toArray(newArray(list.size()));
				for (int i = 0; i < cells.length; i++) {
					add(cells[i]);
				}
			}
		}
		boolean hasCells = cells != null && cells.length > 0;
		JLabel label = getOwner().getHeader().getLabel();
		// The count is formatted into the title pattern; the header text is cleared when there are
		// no cells.
		label.setText(hasCells ? Messages.getInstance().format(getTitlePattern(), String.valueOf(cells.length)) : null);
		getOwner().setVisible(hasCells);
	}

	/** Shows only the cells whose label the filter accepts; the section hides when none is left. */
	protected void updateLayout(ItemFilter2 filter) {
		// With no cells, the section keeps the visibility that setValue gave it.
		if (cells != null && cells.length > 0) {
			boolean visible = false;
			for (int i = 0; i < cells.length; i++) {
				T cell = cells[i];
				String label = cell.getLabel();
				if (filter.accepts(label)) {
					cell.setTextSelection(filter.getBinding(label));
					cell.setVisible(true);
					cell.repaint();
					visible = true;
				}
				else {
					// A rejected cell loses its text highlight as well as its visibility.
					cell.setTextSelection((ItemBinding)null);
					cell.setVisible(false);
				}
			}
			getOwner().setVisible(visible);
		}
	}

	/** True while the section is hidden. */
	protected boolean isActive() {
		return !getOwner().isVisible();
	}
}
