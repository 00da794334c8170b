/*
 * Holds the browsable item components, wraps them into left-to-right rows, and tracks one selected
 * item. It fires "selectedItem" property changes whenever the selection changes. Items are loaded
 * by a DiagramLoader run on the executor. Filtering hides the items that do not match, and every
 * selection move (first, last, previous, next, above, below) skips hidden items. Mouse clicks
 * reach selectItem through a shared ItemMouseAdapter. The same layout pass either places the items
 * or measures the needed height, depending on the arranger given.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;

/**
 * A panel containing browsable item representations.
 */
public class ItemList2 extends JComponent {
	
	public BrowseView getOwner() {
		return owner;
	}

	/**
	 * Refreshes each item's content.
	 */
	public void reselect() {
		if (items != null && items.length > 0) {
			ImageBoxComponent selected = getSelected();
			for (ImageBoxComponent item : items) {
				item.refreshContent();
			}
			
			// Deselecting and then selecting the same item makes selectItem fire two changes, so
			// listeners reload the item's details. Passing the same item directly would be
			// ignored.
			if (selected != null && selected == getSelected()) {
				selectItem(null);
				selectItem(selected);
			}
		}
	}
	
	/**
	 * Gets the layout model.
	 * @return
	 */
	public LayoutModel getLayoutModel() {
		return layout;
	}

	/**
	 * Gets the executor service used for background processing.
	 * @return
	 */
	public ExecutorService getExecutor() {
		return this.executor;
	}

	/**
	 * Gets the current item collection.
	 * @return
	 */
	public ImageBoxComponent[] getItems() {
		return items;
	}
	
	/**
	 * Applies a filter to the displayed items.
	 * @param value
	 */
	public void filterItems(String value) {
		
		if (items != null && items.length > 0) {
			// Matching items get the matched text range highlighted. Others lose any highlight and
			// are hidden.
			ItemFilter2 filter = ModelFactory.createFilter(value);
			
			for (ImageBoxComponent item : items) {
				String text = item.getLabel();
				if (filter.matches(text)) {
					item.setTextSelection(filter.rangeFor(text));
					item.setVisible(true);
					item.repaint();
				} else {
					item.setTextSelection((ItemBinding) null);
					item.setVisible(false);
				}
			}
	
			// When the selection is now hidden, it moves to the first visible item. If every item
			// is hidden, it moves to null.
			if (selected == null || !selected.isVisible()) {
				ImageBoxComponent item = null;
				for (int i = 0, n = items.length; item == null && i < n; ++i) {
					ImageBoxComponent candidate = items[i];
					if (candidate.isVisible()) {
						item = candidate;
					}
				}
				selectItem(item);
			}
			
			invalidate();
			validate();
		} else {
			// Runs even with no items so that the overridden validate still repaints the owner.
			validate();
		}
	}
	
	public ItemList2(ItemProvider provider, DiagramElement3 element, ExecutorService executor, BrowseView owner) {
		this.owner = owner;
		this.provider = provider;
		this.element = element;
		this.executor = executor;
		setLayout(null);
	}

	/**
	 * True for a null or empty list as well, so the owner reports no results before items arrive.
	 */
	protected boolean allHidden() {
		boolean b = true;
		if (items != null && items.length > 0) {
			for (ImageBoxComponent item : items) {
				if (item.isVisible()) {
					b = false;
					break;
				}
			}
		}
		return b;
	}
	
	public ImageBoxComponent getSelected() {
		return selected;
	}

	final LayoutModel layout = new LayoutModel(80);
	
	static final int ITEM_SPACING = 3;
	static final int ROW_SPACING = 20;
	
	public static final String SELECTED_PROPERTY = "selectedItem";
	
	ImageBoxComponent[] items;
	
	final ItemProvider provider;
	ImageBoxComponent selected = null;
	
	private final MouseListener clickListener = new ItemMouseAdapter(this);
	final DiagramElement3 element;
	final ExecutorService executor;
	
	private final BrowseView owner;
	
	void selectItem(ImageBoxComponent item) {
		selectItem(item, false, false);
	}
	
	void selectItem(ImageBoxComponent item, boolean focus, boolean scroll) {
		// Compared by identity; re-selecting the current item changes nothing and fires nothing.
		if (item != selected) {
			ImageBoxComponent old = selected;
			
			if (selected != null) {
				selected.setHighlighted(false);
				selected.repaint();
			}

			this.selected = item;
			
			if (item != null) {
				selected.setHighlighted(true);
				selected.repaint();
				
				if (focus) {
					selected.requestFocusInWindow();
				}
				
				if (scroll) {
					Container parent = selected.getParent();
					if (parent instanceof JComponent) {
						Rectangle rect = selected.getBounds();
						((JComponent) parent).scrollRectToVisible(rect);
					}
				}
			}
			
			// Fired after the highlight moves, carrying the old and new item (either may be null).
			firePropertyChange(SELECTED_PROPERTY, old, selected);
		}
	}
	
	/**
	 * Defines the list of items in the container.
	 * 
	 * @param items
	 */
	public void setItems(ImageBoxComponent[] items) {
		// Old items lose the shared click listener as well as their place in the container.
		// Without this, reused components would get the listener twice.
		if (this.items != null) {
			for (ImageBoxComponent item : this.items) {
				item.removeMouseListener(this.clickListener);
				remove(item);
			}
		}

		this.items = items;
		
		if (this.items != null) {
			// Added from last to first, so the container's child order is the reverse of the
			// array.
			for (int i = this.items.length - 1; i >= 0; --i) {
				ImageBoxComponent item = this.items[i];
				item.addMouseListener(this.clickListener);
				add(item);
			}
		}
	}
	
	/**
	 * Searches the model elements that match the specified criteria.
	 * 
	 * @param value
	 */
	public void search(String value) {
		// After the executor is shut down, no search runs and the item list is left as it is.
		if (!executor.isShutdown()) {
			executor.execute(new DiagramLoader(this, value, this.owner));
		}
	}
	
	/**
	 * Selects the closest item above the given item.
	 */
	public void selectAbove(ImageBoxComponent item) {
		if (item != null) {
			int index = indexOf(item);
			if (index > 0) {
				int x = item.getX();
				int y = item.getY();
				ImageBoxComponent choice = null;
				
				boolean multiRow = false;
				
				boolean checkX = true;
				
				// Walks backwards. The first visible item higher than the given one marks the row
				// above. Within that row only an item with exactly the same x is taken, and
				// reaching a still higher row stops with no choice. With x values 0, 83 and 166
				// per row, the item at x 83 picks x 83 in the row above.
				for (int i = index - 1; checkX && choice == null && i >= 0; i--) {
					ImageBoxComponent candidate = items[i];
					if (candidate.isVisible()) {
						if (candidate.getY() < y) {
							if (multiRow) {
								checkX = false;
								break;
							} else {
								multiRow = true;
								y = candidate.getY();
							}
						}
						if (multiRow && checkX && candidate.getX() == x) {
							choice = candidate;
							break;
						}
					}
				}
				
				if (choice != null) {
					selectItem(choice, true, true);
				}
			}
		}
	}
	
	/**
	 * Selects the closest item below the given item.
	 */
	public void selectBelow(ImageBoxComponent item) {
		if (item != null) {
			int index = indexOf(item);
			if (index >= 0 && index < (items.length - 1)) {
				int x = item.getX();
				int y = item.getY();
				ImageBoxComponent choice = null;
				
				boolean multiRow = false;
				
				boolean checkX = true;
				
				// Walks forwards. The first visible lower item starts the next row, where the last
				// item with x at or left of the given x is kept. Scanning stops at the first item
				// further right or at a further row. From x 166 with a next row at 0 and 83, it
				// picks 83.
				for (int i = index + 1, n = items.length; checkX && i < n; ++i) {
					ImageBoxComponent candidate = items[i];
					if (candidate.isVisible()) {
						if (candidate.getY() > y) {
							if (multiRow) {
								checkX = false;
								break;
							} else {
								multiRow = true;
								y = candidate.getY();
							}
						}
						if (multiRow && checkX) {
							if (candidate.getX() <= x) {
								choice = candidate;
							} else {
								break;
							}
						}
					}
				}
				
				if (choice != null) {
					selectItem(choice, true, true);
				}
			}
		}
	}
	
	/**
	 * Selects the last item in the list.
	 */
	public void selectLast() {
		if (items != null && items.length > 0) {
			ImageBoxComponent choice = null;
			for (int i = items.length - 1; choice == null && i >= 0; --i) {
				ImageBoxComponent candidate = items[i];
				if (candidate.isVisible()) {
					choice = candidate;
				}
			}
			if (choice != null) {
				selectItem(choice, true, true);
			}
		}
	}
	
	/**
	 * Selects the first item in the list.
	 */
	public void selectFirst() {
		if (items != null && items.length > 0) {
			ImageBoxComponent choice = null;
			for (int i = 0, n = items.length; choice == null && i < n; ++i) {
				ImageBoxComponent candidate = items[i];
				if (candidate.isVisible()) {
					choice = candidate;
				}
			}
			if (choice != null) {
				selectItem(choice, true, true);
			}
		}
	}
	
	/**
	 * Selects the previous item in the list.
	 */
	public void selectPrevious(ImageBoxComponent item) {
		// An item that is null or not in the list gives -1, so nothing happens.
		int index = indexOf(item);
		if (index > 0) {
			ImageBoxComponent choice = null;
			for (int i = index - 1; choice == null && i >= 0; --i) {
				ImageBoxComponent candidate = items[i];
				if (candidate.isVisible()) {
					choice = candidate;
				}
			}
			if (choice != null) {
				selectItem(choice, true, true);
			}
		}
	}
	
	/**
	 * Selects the next item in the list.
	 */
	public void selectNext(ImageBoxComponent item) {
		int index = indexOf(item);
		if (index >= 0 && index < (items.length - 1)) {
			ImageBoxComponent choice = null;
			for (int i = index + 1, n = items.length; choice == null && i < n; ++i) {
				ImageBoxComponent candidate = items[i];
				if (candidate.isVisible()) {
					choice = candidate;
				}
			}
			if (choice != null) {
				selectItem(choice, true, true);
			}
		}
	}
	
	/**
	 * Matches by identity, not equals.
	 */
	private int indexOf(ImageBoxComponent item) {
		int index = -1;
		if (item != null && items != null && items.length > 0) {
			for (int i = 0, n = items.length; index == -1 && i < n; ++i) {
				if (item == items[i]) {
					index = i;
				}
			}
		}
		return index;
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension dimension;
		
		if (isPreferredSizeSet()) {
			dimension = super.getPreferredSize();
		} else {
			// Runs the same wrap pass as doLayout at the current width without moving anything,
			// and takes the tracker's maximum extent as the height. The reported width is 0.
			ExtentTracker tracker = new ExtentTracker();
			layoutItems(tracker);
			dimension = new Dimension(0, tracker.getMaxExtent());
		}
		
		return dimension;
	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#doLayout()
	 */
	@Override
	public void doLayout() {
		layoutItems(new BoundsSetter2(this));
	}
	
	@Override
	public void validate() {
		super.validate();
		// Repaints the owner after every validate so its placeholder message follows the filtered
		// state.
		owner.repaint();
	}
	
	private void layoutItems(ComponentArranger a) {
		if (items != null && items.length > 0) {
			int width = getWidth();
			int height = getHeight();
			
			int minx = 0;
			
			int x = minx;
			int y = 0;

			int y2 = 0;
			
			for (ImageBoxComponent item : items) {
				if (item.isVisible()) {
					Dimension itemDimension = item.getPreferredSize();
					
					// Wraps only when the row already holds an item, so an item wider than the
					// list still gets its own row at x 0. At a width of 200 with 80-wide items, x
					// runs 0, 83, 166, and the third item wraps because 166 + 80 > 200.
					if (x > minx && ((x + itemDimension.width) > width)) {
						x = minx;
						// y2 holds the bottom of the tallest item in the row. A row of 100-high
						// items starting at 0 puts the next row at 120.
						y = (y2 += ROW_SPACING);
						y2 = 0;
					}
					
					int newx = x;
					int newy = y;
					int newwidth = itemDimension.width;
					int newheight = itemDimension.height;

					a.place(item, newx, newy, newwidth, newheight);
					
					x = newx + newwidth + ITEM_SPACING;
					
					y2 = Math.max(y2, newy + newheight);
				}
			} // for
		} // if items
	}
	
}
