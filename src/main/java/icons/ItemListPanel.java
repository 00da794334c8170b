/*
 * Holds the sorted search results split into one PaletteSection per result kind, stacked
 * vertically with 30-pixel gaps, and keeps one selected ItemCell across all sections. Each
 * section's item grid reports its selectedItem property here, which moves the highlight, and
 * sections are chained to their neighbours with setPrevious and setNext. Validating also repaints
 * the hosting SearchResultsPanel.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;

public class ItemListPanel extends JComponent implements PropertyChangeListener {

	private final SearchResultsPanel host;
	
	private final SearchResult[] items;
	
	private PaletteSection[] sections;
	
	/**
	 * The selected cell in the list panel; null if no cell is selected.
	 */
	private ItemCell selectedCell = null;

	public void selectCell(ItemCell cell) {
		selectCellAndFocus(cell, false, false);
	}
	
	/**
	 * Reselecting the current cell does nothing and null clears the selection; the old cell is
	 * unhighlighted before the new one is highlighted, and the scroll request goes to the parent
	 * because the cell's bounds are in the parent's coordinates.
	 */
	public void selectCellAndFocus(ItemCell cell, boolean focus, boolean ensureVisible) {
		if (cell != selectedCell) {
			if (selectedCell != null) {
				selectedCell.setSelected(false);
				selectedCell.repaint();
			}
			selectedCell = cell;
			if (selectedCell != null) {
				selectedCell.setSelected(true);
				selectedCell.repaint();
				if (focus)
					selectedCell.requestFocusInWindow();
				if (ensureVisible) {
					Container parent = selectedCell.getParent();
					if (parent instanceof JComponent)
						((JComponent) parent).scrollRectToVisible(selectedCell.getBounds());
				}
			}
		}
	}

	@Override
	public void doLayout() {
		int width_ = getWidth();
		int height_ = getHeight();
		if (sections != null && sections.length > 0) {
			int x1 = 0;
			int y1 = 0;
			int width = width_ - x1; 
			if (width < 0) width = 0;
			for (PaletteSection section : sections) {
				// A zero-height size comes first so each section computes its preferred height for
				// the full width before being placed.
				section.setSize(width, 0);
				section.setBounds(x1, y1, width, section.getPreferredSize().height);
				// Sections 100 and 200 high, for example, land at y 0 and y 130.
				y1 = section.getY() + section.getHeight() + 30;
			}
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension result_;
		if (isPreferredSizeSet()) {
			result_ = super.getPreferredSize();
		} else {
			// Width stays 0, leaving width to the container; height is the sections' heights plus
			// 30 between each pair, e.g. 100, 200 and 50 give 410.
			int width = 0;
			int height = 0;
			if (sections != null && sections.length > 0) {
				int width_ = getWidth();
				int height_ = getHeight();
				int count = sections.length;
				for (int i = 0 ; i < count ; ++i) {
					PaletteSection section = sections[i];
					// Sizes each section to this panel's current width so its preferred height is
					// measured for that width.
					section.setSize(width_, 0);
					Dimension preferredSize_ = section.getPreferredSize();
					height += preferredSize_.height;
					if (i < count - 1)
						height += 30;
				}
			}
			result_ = new Dimension(width, height);
		}
		return result_;
	}

	public ItemListPanel(SearchResult[] items_, String searchText, Project project_, SearchResultsPanel host_) {
		super();
		setLayout(null);
		host = host_;
		items = items_;
		if (items != null) {
			// Sorts the caller's array in place; the comparator groups results by kind, so the
			// loop below forms one section per kind.
			if (items.length > 1)
				Arrays.sort(items, new ItemComparator());
			ExecutorService executor = host.getServices().getExecutor();
			ResultKind lastKind = null;
			ArrayList currentSectionItems = new ArrayList(50);
			ArrayList sectionList = new ArrayList(3);
			for (final SearchResult node : items) {
				ResultKind currentKind = node.getKind();
				// A change of kind closes the section collected so far; on the first item lastKind
				// is null and addSection does nothing.
				if (currentKind != lastKind) {
					addSection(lastKind, currentSectionItems, sectionList, searchText, project_, executor);
					lastKind = currentKind;
				}
				currentSectionItems.add(node);
			}
			// Closes the final section; with an empty array nothing was collected, lastKind is
			// null and sections ends up empty.
			addSection(lastKind, currentSectionItems, sectionList, searchText, project_, executor);
			sections = (PaletteSection[]) sectionList.toArray(new PaletteSection[sectionList.size()]);
			// Added in reverse, so sections[0] ends up last in the container's child order.
			for (int i = sections.length - 1 ; i >= 0 ; --i)
				add(sections[i]);
			int count = sections.length;
			for (int i = 0 ; i < count ; ++i) {
				PaletteSection section = sections[i];
				section.getItemGrid().addPropertyChangeListener("selectedItem", this);
				if (i > 0)
					section.setPrevious(sections[i - 1]);
				if (i < count - 1)
					section.setNext(sections[i + 1]);
			}
		}
	}

	private void addSection(ResultKind sectionType, final ArrayList sectionItemList, final ArrayList sectionList, String searchText, Project project_, ExecutorService executor) {
		// The array is copied out before the list is cleared, because the same list is reused for
		// the next section.
		if (sectionType != null) {
			PaletteSection lastSection = new PaletteSection(sectionType, (SearchResult[]) sectionItemList.toArray(new SearchResult[sectionItemList.size()]), searchText, project_, executor, this);
			sectionList.add(lastSection);
			sectionItemList.clear();
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if ("selectedItem".equals(evt.getPropertyName())) {
			Object newValue_ = evt.getNewValue();
			// Only ItemCell values are applied; a null new value leaves the current selection as
			// it is.
			if (newValue_ instanceof ItemCell) {
				ItemCell newCell = (ItemCell) newValue_;
				selectCell(newCell);
			}
		}
	}

	protected boolean isEmpty() {
		return items == null || items.length == 0;
	}

	@Override
	public void validate() {
		super.validate();
		host.repaint();
	}
}
