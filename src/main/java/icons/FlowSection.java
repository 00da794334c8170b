/*
 * Holds the diagram thumbnails of one inspector section and lays them out in wrapping rows.
 * setValue rebuilds the FlowItem array from an iterator, sorts it by label, adds the items to the
 * container, and sets the header title and the wrapper's visibility. updateLayout shows or hides
 * items according to a search filter. layoutItems drives both doLayout, which places the items,
 * and getSizeForWidth, which measures them, so placement and measured size come from the same
 * calculation.
 */
package icons;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import javax.swing.JLabel;

class FlowSection extends NavigableContainer {
    /**
     * The cast holds because a FlowItem array is a Selectable array; when there are no items this
     * returns null.
     */
    protected Selectable[] getItems() {
        return (Selectable[]) this.items;
    }

    /**
     * Thumbnail cache shared by every item this section creates, and kept across setValue calls.
     */
    private final LimitedCache cache = new LimitedCache(120);
    FlowItem[] items;

    public void doLayout() {
        layoutItems(new FlowBoundsPlacer(this), getWidth());
    }

    // Places visible items left to right, starting a new row when the width is exceeded.
    private void layoutItems(FlowBoundsVisitor placer, int w) {
        if (this.items != null && this.items.length > 0) {
            int x0 = 0;
            int x = x0;
            int y0 = 0;
            int y = y0;
            int y2 = y0;
            FlowItem[] arr;
            int j = (arr = this.items).length;
            for (int i = 0; i < j; i++) {
                DiagramThumbnail th = arr[i];
                if (th.isVisible()) {
                    Dimension size = th.getPreferredSize();
                    // A row breaks only when it already holds an item, so an item wider than w
                    // still gets a row of its own. Example: w=200 with widths 120 and 100; the
                    // second item would start at x=123, and 123+100=223>200, so it moves to x=0 on
                    // the next row.
                    if (x > x0 && x + size.width > w) {
                        x = x0;
                        // The new row starts 20 pixels below the lowest bottom edge placed so far.
                        y = y2 + 20;
                    }
                    int width = size.width;
                    int height = size.height;
                    placer.place(th, x, y, width, height);
                    int y1 = y + size.height;
                    if (y1 > y2) {
                        y2 = y1;
                    }
                    // Items in a row are 3 pixels apart; hidden items take no space at all.
                    x += size.width + 3;
                }
            }
        }
    }

    /**
     * Runs the same layout with a measurer, so the height is the lowest item bottom at that width,
     * or 0 when no item is visible.
     */
    public Dimension getSizeForWidth(int width) {
        FlowBottomMeasurer meas = new FlowBottomMeasurer();
        layoutItems((FlowBoundsVisitor) meas, width);
        return new Dimension(width, meas.getMaxBottom());
    }

    public void setValue(Object value) {
        // Old items are removed from the container before the array is dropped, so repeated calls
        // do not leave earlier thumbnails behind.
        if (this.items != null) {
            if (this.items.length > 0) {
                FlowItem[] arr;
                int j = (arr = this.items).length;
                for (int i = 0; i < j; i++) {
                    FlowItem item = arr[i];
                    remove(item);
                }
            }

            this.items = null;
        }
        // Only an Iterator fills the section; any other value, null included, leaves it empty and
        // hides the wrapper.
        if (value instanceof Iterator) {
            Iterator iter = (Iterator) value;
            if (iter.hasNext()) {
                ArrayList list = new ArrayList(50);
                // Reaching the host goes through getOwner(), so the section must already have its
                // owner when setValue runs with a non-empty iterator.
                ModelStructurePanel host = getOwner().getMenu().getHost();
                ExecutorService pool = host.getServices().getExecutor();
                do {
                    Object elem = iter.next();
                    // Elements that are not DiagramElement3 are skipped without notice.
                    if (elem instanceof DiagramElement3) {
                        list.add(new FlowItem(this, (DiagramElement3) elem, pool, this.cache, host));
                    }
                } while (iter.hasNext());
                if (!list.isEmpty()) {
                    if (list.size() > 1)
                        Collections.sort(list, new ItemNameComparator2(this));
                    this.items = (FlowItem[]) list.toArray(new FlowItem[list.size()]);
                    // Items are added back to front; this does not affect positions, because
                    // layoutItems uses the sorted array order.
                    for (int i = this.items.length - 1; i >= 0; i--) {
                        FlowItem th = this.items[i];
                        add(th);
                    }
                }
            }
        }
        ExpandableRow header = getOwner().getHeader();
        JLabel label = header.getLabel();
        // The header shows the item count through the diagrams message, or no text when empty; the
        // wrapper is hidden when there are no items.
        String title = (this.items != null && this.items.length > 0) ? Messages.getInstance().format(PaletteSection.DIAGRAMS_LABEL, String.valueOf(this.items.length)) : null;
        label.setText(title);
        getOwner().setVisible((this.items != null && this.items.length > 0));
    }

    protected void updateLayout(ItemFilter2 filter) {
        if (this.items != null && this.items.length > 0) {
            boolean visible = false;
            FlowItem[] arr;
            int j = (arr = this.items).length;
            for (int i = 0; i < j; i++) {
                FlowItem item = arr[i];
                String str = item.getLabel();
                // Matching items get the filter's binding for their label as text selection; items
                // that do not match lose their selection and are hidden.
                if (filter.accepts(str)) {
                    item.setTextSelection(filter.getBinding(str));
                    item.setVisible(true);
                    item.repaint();
                    visible = true;
                } else {
                    item.setTextSelection((ItemBinding) null);
                    item.setVisible(false);
                }
            }
            // The wrapper stays visible only if at least one item matched; with no items this is
            // skipped, and the visibility set by setValue stays in place.
            getOwner().setVisible(visible);
        }
    }

    /**
     * True when the wrapper is hidden, meaning the section has nothing to show;
     * InspectorPanel.isAllEmpty combines this across all three sections.
     */
    protected boolean isActive() {
        return !getOwner().isVisible();
    }
}
