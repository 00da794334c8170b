/*
 * Shows one DiagramInfo's elements as a horizontal row of thumbnails that scrolls one item at a
 * time. The first paint submits the strip to the panel's shared executor. That run builds
 * name-sorted StripItems, and ReattachItemsTask then adds them as children on the event thread.
 * scrollOffset and visibleCount decide which thumbnails show. updateVisibility recomputes them on
 * every resize or scroll. Key presses move the selection and scroll to follow it. applyFilter
 * narrows items to a subset of allItems.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class ItemStrip extends JComponent implements KeyListener, Runnable {
    /**
     * Returns the anchor panel passed in at construction. keyPressed reaches it through
     * StripItem.initName and hands it to the group panel. revealItem scrolls it into view.
     */
    public DiagramItemPanel getVerticalMargin() {
        return anchor;
    }

    private final DiagramItemPanel anchor;
	/**
	 * Every thumbnail built from the source, sorted by name. applyFilter selects from this array,
	 * so it still holds items the filter has hidden.
	 */
	private DiagramThumbnail[] allItems;
	/**
	 * The thumbnails currently shown, in order. It is null before the build and when a filter
	 * matched nothing. scrollOffset and the key handlers index into this array.
	 */
	DiagramThumbnail[] items;
	private final DiagramInfo source;
	private final DiagramsPanel context;
	/**
	 * Index in items of the first visible thumbnail. Items before it are hidden.
	 */
	private int scrollOffset = 0;
	/**
	 * How many items, counting from scrollOffset, fit completely in the width, as counted by
	 * updateVisibility.
	 */
	private int visibleCount = 0;
	private static final int ITEM_SPACING = 3;
	static final String VISIBLE_ITEMS_PROPERTY = "visibleItemsValidated";
	/**
	 * Set at the end of setHighlighted. While it is false, a paint submits the build, and
	 * revealItem and applyFilter build before going on.
	 */
	boolean initialized = false;
	/**
	 * Set on the event thread once the build has been submitted, so later paints do not submit it
	 * again.
	 */
	private boolean buildSubmitted = false;

	public ItemStrip(final DiagramInfo source, final DiagramsPanel diagrams,
                     final DiagramItemPanel anchor) {
		super();
		this.source = source;
		this.context = diagrams;
		this.anchor = anchor;
		// With a null layout, children are placed only by the doLayout override below.
		this.setLayout(null);
        setPreferredSize(new Dimension(0, 135));
	}

	/**
	 * Total preferred width of items, with ITEM_SPACING between neighbours but none after the
	 * last. For example, widths 100, 120 and 80 give 300 + 2×3 = 306. It is zero when items is
	 * null or empty.
	 */
	private int initName() {
		int total = 0;
		if ((items != null) && (items.length > 0)) {
			final int length = this.items.length;
			for (int i = 0; i < length; i++) {
				final DiagramThumbnail item = this.items[i];
				final Dimension preferredSize = item.getPreferredSize();
				total += preferredSize.width;
				if (i < length - 1) {
					total += ITEM_SPACING;
				}
			}
		}
		return total;
	}

	@Override
	public void doLayout() {
		// Places visible items left to right at y 0, each at its preferred size and 3 pixels
		// apart. Hidden items take no room, so the item at scrollOffset lands at x 0.
		if ((this.items != null) && (this.items.length > 0)) {
			int xLocation = 0;
			final int y = 0;
			for (final DiagramThumbnail item : this.items) {
				if (!item.isVisible()) {
					continue;
				}
				final Dimension preferredSize = item.getPreferredSize();
				item.setBounds(xLocation, y, preferredSize.width, preferredSize.height);
				xLocation = item.getX() + item.getWidth() + ITEM_SPACING;
			}
		}
	}

	@Override
	protected void paintComponent(final Graphics g) {
		// Paints nothing itself. Until initialized is set, a paint submits the build to the
		// shared executor once.
		this.isImageFaded();
	}

	/**
	 * Submits this strip as a Runnable to the shared executor at most once. If the pool is shut
	 * down, the flag stays false, so a later paint tries again.
	 */
	void isImageFaded() {
		if (!this.initialized && !this.buildSubmitted) {
			final ExecutorService pool = this.context.getTaskRunner().getExecutor();
			if (!pool.isShutdown()) {
				this.buildSubmitted = true;
				pool.execute(this);
			}
		}
	}

	/**
	 * Runs on the executor thread. The first build passes false and therefore schedules
	 * ReattachItemsTask; a run after initialization passes true.
	 */
	public void run() {
		this.setHighlighted(this.initialized);
	}

	@SuppressWarnings("unchecked")
	protected void setHighlighted(final boolean doNotScroll) {
		// Keeps only the DiagramElement3 entries and sorts them by name when there are two or
		// more. Each is wrapped in a StripItem that gets the group panel as mouse listener and
		// this strip as key listener.
		final Iterator<DiagramElement3> iter = this.source.elements();
		if ((iter != null) && iter.hasNext()) {
			final ArrayList<DiagramElement3> list = new ArrayList<DiagramElement3>(this.source.getElementCount());
			do {
				final Object element = iter.next();
				if (element instanceof DiagramElement3) {
					list.add((DiagramElement3) element);
				}
			} while (iter.hasNext());
			// When the source has no elements, items and allItems keep their old values, but
			// initialized is still set below.
			if (!list.isEmpty()) {
				final int size = list.size();
				if (size > 1) {
					Collections.sort(list, new NameComparator2(this));
				}
				final DiagramThumbnail[] temp = new DiagramThumbnail[size];
				final DiagramGroupPanel target = this.context.getContent();
				for (int i = 0; i < size; i++) {
					final StripItem item = new StripItem(this, list.get(i), this.context.getTaskRunner()
							.getExecutor(), this.context.getContent().getCache(), this.context);
					temp[i] = item;
					item.addMouseListener(target);
				}
				this.items = temp;
				this.allItems = temp;

				for (DiagramThumbnail item: this.allItems) {
					item.addKeyListener(this);
				}

				// When doNotScroll is true, nothing is added as a child here; applyFilter adds the
				// matching items itself.
				if (!doNotScroll) {
					getLabel();
					// components are added on the event thread
					SwingUtilities.invokeLater(new ReattachItemsTask(this));
				}
			}
		}
		// Marks the strip as built and lays it out again. getHorizontalMargin, like getLabel and
		// isHighlighted, is empty in this class.
		this.initialized = true;
		this.invalidate();
		this.validate();
		this.repaint();
		this.getHorizontalMargin();
	}

	protected void getLabel() {
	}

	protected void isHighlighted() {
	}

	protected void getHorizontalMargin() {
	}

	public void getImage() {
		this.setHorizontalMargin(-1);
	}

	/**
	 * Shifts scrollOffset by scrollBy, where a negative value moves left. updateVisibility then
	 * clamps it, and the strip is laid out again. getImage steps by −1 and onActivate by +1.
	 */
	void setHorizontalMargin(final int scrollBy) {
		this.scrollOffset += scrollBy;
		this.updateVisibility();
		this.invalidate();
		this.validate();
		this.repaint();
	}

	public void onActivate() {
		this.setHorizontalMargin(1);
	}

	@Override
	public void setBounds(final int x, final int y, final int width, final int height) {
		super.setBounds(x, y, width, height);
		// Each resize recomputes which items are visible.
		this.updateVisibility();
	}

	/**
	 * Does nothing without items. Otherwise it fires "visibleItemsValidated" after every
	 * recalculation; because the old and new values differ, listeners are always notified.
	 */
	private void updateVisibility() {
		if ((this.items != null) && (this.items.length > 0)) {
			final int areaWidth = this.getWidth();
			final int scoreSum = this.initName();
			// When everything fits, the offset resets to 0 and every item is shown.
			if (scoreSum <= areaWidth) {
				this.scrollOffset = 0;
				this.visibleCount = this.items.length;
				for (final DiagramThumbnail item : this.items) {
					item.setVisible(true);
				}
			}
			else {
				if (this.scrollOffset < 0) {
					this.scrollOffset = 0;
				}
				// Pulls the offset back while the items before it still fit. Example: four items
				// 100 wide, area 250, offset 3. The tail sums to 103, and adding item 2 gives 206,
				// which is under 250, so the offset drops to 2. Adding item 1 then gives 309 and
				// ends the loop, so items 2 and 3 show with no gap on the right.
				if (this.scrollOffset > 0) {
					// moves the offset back while the items to its left still fit
					int printedWidth = 0;
					for (int i = this.items.length - 1; i >= this.scrollOffset; i--) {
						final int elementWidth = this.items[i].getPreferredSize().width;
						printedWidth += elementWidth;
						if (i + 1 >= this.scrollOffset) {
							printedWidth += ITEM_SPACING;
						}
					}
					final int itemWidth = this.items[this.scrollOffset - 1].getPreferredSize().width;
					printedWidth += (ITEM_SPACING + itemWidth);
					while ((this.scrollOffset > 0) && (printedWidth < areaWidth)) {
						this.scrollOffset--;
						if (this.scrollOffset > 0) {
							printedWidth += (ITEM_SPACING + this.items[this.scrollOffset - 1]
									.getPreferredSize().width);
						}
					}
				}
				// Hides every item before the offset.
				final int length = this.items.length;
				for (int i = 0; i < length; i++) {
					final DiagramThumbnail item2 = this.items[i];
					item2.setVisible(i >= this.scrollOffset);
				}
				// Counts the items from the offset that fit completely. For example, with widths
				// of 100 in 250 pixels, 100 and 203 count but 306 does not, so visibleCount is 2.
				this.visibleCount = 0;
				int printedWidth2 = 0;
				for (int i = 0; (printedWidth2 < areaWidth) && (i < length); i++) {
					final DiagramThumbnail item2 = this.items[i];
					if (item2.isVisible()) {
						printedWidth2 += item2.getPreferredSize().width;
						if (printedWidth2 <= areaWidth) {
							printedWidth2 += ITEM_SPACING;
							this.visibleCount++;
						}
					}
				}
			}
			this.firePropertyChange("visibleItemsValidated", false, true);
		}
	}

	/**
	 * Rebuilds items as the subset of allItems whose label, or type display name, the filter
	 * matches. It removes the previous children first, resets the offset, and hides the strip when
	 * nothing matched.
	 */
	public void applyFilter(final ItemFilter2 filter) {
		if (!this.initialized) {
			// Builds on this thread without scheduling ReattachItemsTask, because the matching
			// items are added as children below.
			this.setHighlighted(true);
		}
		if (this.items != null && this.items.length > 0) {
			final DiagramThumbnail[] temp = this.items;
			for (final DiagramThumbnail item : temp) {
				this.remove(item);
			}
			this.items = null;
		}
		// When allItems is null or empty, items stays null and the strip's visibility is left as
		// it was.
		if ((this.allItems != null) && (this.allItems.length > 0)) {
			final ArrayList<DiagramThumbnail> matched = new ArrayList<DiagramThumbnail>(
					this.allItems.length);
			for (final DiagramThumbnail item2 : this.allItems) {
				final String displayName = item2.getLabelText();
				if (!filter.matches(displayName)
				&& ((item2.getDiagram() == null) || !filter.matches(DiagramNames2.getInstance()
						.getTypeDisplayName(item2.getDiagram().getDiagramType())))) {
					// A non-matching item gets a null match and is not added back as a child.
					item2.setMatch((FilterMatch) null);
				}
				else {
					// The stored match always comes from the label, even when the item was kept
					// for its type name.
					item2.setMatch(filter.findMatch(displayName));
					matched.add(item2);
					this.add(item2);
				}
			}
			this.scrollOffset = 0;
			this.items = (!matched.isEmpty() ? (matched
					.toArray(new DiagramThumbnail[matched.size()])) : null);
			this.setVisible(this.items != null && this.items.length > 0);
		}
	}

	/**
	 * True when items are hidden on the left, meaning the strip can scroll back.
	 */
	public boolean refreshContent() {
		return this.scrollOffset > 0;
	}

	/**
	 * True when there are at least two items and some lie past the visible ones on the right. For
	 * example, 6 items, offset 2 and visibleCount 3 give 5 < 6, so the result is true.
	 */
	public boolean getComponent() {
		return (this.items != null) && (this.items.length > 1)
				&& (this.scrollOffset + this.visibleCount < this.items.length);
	}

	public void keyTyped(final KeyEvent e) {
	}

	/**
	 * Consumes arrow, Home and End keys that come from a StripItem; events from other sources pass
	 * through. Left, Right, Home and End move within this strip. Up and Down pass the strip's
	 * anchor, offset and index to the group panel.
	 */
	public void keyPressed(final KeyEvent e) {
		final int keycode = e.getKeyCode();
		if (keycode == KeyEvent.VK_LEFT) {
			final Object source = e.getSource();
			if (source instanceof StripItem) {
				final StripItem item = (StripItem) source;
				e.consume();
				final int index = this.indexOf(item);
				// Ignored on the first item.
				if (index > 0) {
					this.revealAndSelectBack(index - 1);
				}
			}

		} else if (keycode == KeyEvent.VK_RIGHT) {
			final Object source = e.getSource();
			if (source instanceof StripItem) {
				final StripItem item = (StripItem) source;
				e.consume();
				final int index = this.indexOf(item);
				// Ignored on the last item, or when the source is not in items.
				if ((index >= 0) && (index < this.items.length - 1)) {
					this.setVerticalMargin(index + 1);
				}
			}
		}
		else if (keycode == KeyEvent.VK_UP) {
			final Object source = e.getSource();
			if (source instanceof StripItem) {
				final StripItem item = (StripItem) source;
				e.consume();
				final int index = this.indexOf(item);
				if (index >= 0) {
					this.context.getContent().forwardToPrevious(
											item.initName().getVerticalMargin(),
                                            this.scrollOffset, index);
				}
			}
		}
		else if (keycode == KeyEvent.VK_DOWN) {
			final Object source = e.getSource();
			if (source instanceof StripItem) {
				final StripItem item = (StripItem) source;
				e.consume();
				final int index = this.indexOf(item);
				if (index >= 0) {
					this.context.getContent().forwardToNext(
											item.initName().getVerticalMargin(),
                                            this.scrollOffset, index);
				}
			}
		}
		else if (keycode == KeyEvent.VK_HOME) {
			final Object source = e.getSource();
			if (source instanceof StripItem) {
				final StripItem item = (StripItem) source;
				e.consume();
				final int index = this.indexOf(item);
				// Home acts only when the current item is not already the first.
				if (index > 0) {
					this.revealAndSelectBack(0);
				}
			}
		}
		else if (keycode == KeyEvent.VK_END) {
			final Object source = e.getSource();
			if (source instanceof StripItem) {
				final StripItem item = (StripItem) source;
				e.consume();
				final int index = this.indexOf(item);
				if ((index >= 0) && (index < this.items.length - 1)) {
					this.setVerticalMargin(this.items.length - 1);
				}
			}
		}
	}

	/**
	 * Scrolls right just far enough to make index the last visible item, then selects it. For
	 * example, with offset 2, visibleCount 3 and index 5: since 5 ≥ 5, it scrolls by 5−2−3+1 = 1,
	 * to offset 3.
	 */
	private void setVerticalMargin(final int index) {
		final DiagramThumbnail item = this.items[index];
		if (item != null) {
			if (index >= this.scrollOffset + this.visibleCount) {
				this.setHorizontalMargin(index - this.scrollOffset - this.visibleCount + 1);
			}
			this.context.getContent().select(item);
		}
	}

	/**
	 * When index lies before the offset, scrolls left so it becomes the first visible item, then
	 * selects it. For example, offset 3 and index 1 scroll by −2.
	 */
	private void revealAndSelectBack(final int index) {
		final DiagramThumbnail item = this.items[index];
		if (item != null) {
			if (index < this.scrollOffset) {
				this.setHorizontalMargin(index - this.scrollOffset);
			}
			this.context.getContent().select(item);
		}
	}

	/**
	 * Searches items by identity. Returns −1 when the item is not found or items is null or empty.
	 */
	private int indexOf(final DiagramThumbnail item) {
		int index = -1;
		if ((item != null) && (this.items != null) && (this.items.length > 0)) {
			final int length = this.items.length;
			for (int i = 0; (index == -1) && (i < length); i++) {
				if (item == this.items[i]) {
					index = i;
				}
			}
		}
		return index;
	}

	public void keyReleased(final KeyEvent e) {
	}

	public void revealItem(final int itemCount, final int index) {
		revealItem(itemCount, index, false);
	}

	/**
	 * Scrolls the anchor into view within its parent. It then converts index into a position in
	 * items as index − itemCount + scrollOffset; for example, itemCount 4, index 6 and offset 2
	 * give 4.
	 */
	public void revealItem(final int itemCount, final int index, final boolean immediately) {
		final Container parent = anchor.getParent();
		if (parent instanceof JComponent) {
			final JComponent scroll = (JComponent) parent;
			scroll.scrollRectToVisible(anchor.getBounds());
		}
		final int extra = index - itemCount;
		final int idx = extra + scrollOffset;
		// Before the build, this builds on the current thread and defers the selection to the
		// event thread. run passes false here, so ReattachItemsTask is queued before
		// SelectItemTask and runs first.
		if (!this.initialized) {
			this.run();
			this.getLabel();
			SwingUtilities.invokeLater(new SelectItemTask(this, idx, immediately));
		} else {
			this.selectItem(idx, immediately);
		}
	}

	/**
	 * Ignores negative indexes and strips without items. An index past the end selects the last
	 * item; for example, 9 in a five-item strip selects index 4.
	 */
	void selectItem(final int index, final boolean immediate) {
		if ((index >= 0) && (this.items != null) && (this.items.length > 0)) {
			final int max = this.items.length - 1;
			final int idx = index > max ? max : index;

			final DiagramGroupPanel context = this.context.getContent();
			context.setSelection(this.items[idx], immediate);
		}
	}

    /**
     * Calls refreshContent on every built thumbnail, including those the filter has hidden.
     */
    public void getDiagram() {
        if ((this.allItems != null) && (this.allItems.length > 0)) {
            for (final DiagramThumbnail item : this.allItems) {
                item.refreshContent();
            }
        }
    }
}
