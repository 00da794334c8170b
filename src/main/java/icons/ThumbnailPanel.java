/*
 * Shows one thumbnail per sub-diagram of the controller's current element, laid out in wrapping
 * rows with no layout manager. refresh() reconciles the thumbnail array with that element's
 * sub-diagrams, removing stale thumbnails, adding new ones and sorting by name. The same
 * layoutThumbnails pass serves doLayout through ComponentPlacer2, which sets bounds, and
 * getPreferredSize through MaxBottomTracker, which only measures, so both agree. All thumbnails
 * share one LruCache built with 50, and the selection kept here is mirrored into each thumbnail's
 * selected state.
 */
package icons;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JPanel;

class ThumbnailPanel extends JPanel {

    public DiagramThumbnail2 getSelectedThumbnail() {
        return selectedThumbnail;
    }

    private DiagramThumbnail2 selectedThumbnail = null;

    /**
     * Ignores a repeated selection of the same thumbnail; passing null clears the selection.
     */
    public void selectThumbnail(DiagramThumbnail2 thumbnail) {
        if (thumbnail != selectedThumbnail) {
            setSelectedThumbnail(thumbnail);
        }
    }

    /**
     * Deselects the previous thumbnail before storing the new one, so at most one thumbnail shows
     * the selected border; null leaves none selected.
     */
    protected void setSelectedThumbnail(DiagramThumbnail2 thumbnail) {
        if (this.selectedThumbnail != null) {
            this.selectedThumbnail.setSelected(false);
            // TODO: Is it necessary to force repaint here?
            this.selectedThumbnail.repaint();
        }
        this.selectedThumbnail = thumbnail;
        if (this.selectedThumbnail != null) {
            this.selectedThumbnail.setSelected(true);
            // TODO: Is it necessary to force repaint here?
            this.selectedThumbnail.repaint();
        }
    }

    private final EditorContext diagramController;

    /**
     * Shared by every thumbnail created in refresh() and keyed by sub-diagram.
     */
    private final LruCache imageCache = new LruCache(50);

    private final MouseListener mouseListener = new ThumbnailMouseListener(this);

    /**
     * Pixel gap used before the first column and row and between thumbnails in both directions.
     */
    private static final int margin = 20;

    public ThumbnailPanel(EditorContext controller) {
        this.diagramController = controller;
        // With no layout manager, positions come only from the overridden doLayout, which calls
        // layoutThumbnails.
        setLayout(null);
        addMouseListener(new ThumbnailPanelMouseListener(this));
    }

    /**
     * Unions the bounds of every matching thumbnail and scrolls once so all are visible;
     * sub-diagrams without a thumbnail are skipped, and nothing scrolls if none match.
     */
    public void scrollToSubDiagrams(DiagramElement3[] subDiagrams) {
        if (subDiagrams != null && subDiagrams.length > 0) {
            Rectangle rect = null;
            for (DiagramElement3 subDiagram : subDiagrams) {
                final DiagramThumbnail2 t = findThumbnail(subDiagram);
                if (t != null) {
                    Rectangle tr = t.getBounds();
                    if (rect == null) {
                        rect = tr;
                    } else {
                        rect.add(tr);
                    }
                }
            }
            if (rect != null) {
                scrollRectToVisible(rect);
            }
        }
    }

    /**
     * Searches linearly by identity rather than equals; returns the first match, or null for a
     * null sub-diagram or when no thumbnails exist.
     */
    public DiagramThumbnail2 findThumbnail(DiagramElement3 subDiagram) {
        DiagramThumbnail2 retval = null;
        if (subDiagram != null && thumbnails != null && thumbnails.length > 0) {
            int cnt = thumbnails.length;
            for (int i = 0; retval == null && i < cnt; i++) {
                DiagramThumbnail2 t = thumbnails[i];
                if (t.getSubDiagram() == subDiagram) {
                    retval = t;
                }
            }
        }
        return retval;
    }

    /**
     * Two passes: first drops thumbnails whose sub-diagram is no longer in the element, then adds
     * thumbnails for new sub-diagrams, then rebuilds and sorts the array.
     */
    public void refresh() {
        DiagramElement3[] subDiagrams = null;
        ModelElement2 diagram;
        diagram = diagramController.getElement();
        if (diagram != null) {
            subDiagrams = diagram.toSubDiagramArray();
        }
        ArrayList<DiagramThumbnail2> thumbnailList = null;
        if (thumbnails != null && thumbnails.length > 0) {
            // Removals go to this copy, so the loop over the array is not disturbed.
            thumbnailList = new ArrayList<>(50);
            for (DiagramThumbnail2 t : thumbnails) {
                thumbnailList.add(t);
            }
            for (DiagramThumbnail2 t : thumbnails) {
                boolean found = false;
                DiagramElement3 subDiagram;
                subDiagram = t.getSubDiagram();
                if (subDiagrams != null && subDiagrams.length > 0) {
                    int count = subDiagrams.length;
                    for (int i = 0; !found && i < count; i++) {
                        found = (subDiagram == subDiagrams[i]);
                    }
                }
                if (!found) {
                    // Clearing the selection first keeps selectedThumbnail from pointing at a
                    // removed component.
                    if (t == selectedThumbnail) {
                        selectThumbnail(null);
                    }
                    // Evicts the cached image and stops listening, so a removed thumbnail gets no
                    // further image-change callbacks.
                    imageCache.remove(subDiagram);
                    t.detachListener();
                    remove(t);
                    thumbnailList.remove(t);
                }
            }
        }
        if (subDiagrams != null && subDiagrams.length > 0) {
            if (thumbnailList == null) {
                thumbnailList = new ArrayList<>(subDiagrams.length);
            }
            for (DiagramElement3 subDiagram : subDiagrams) {
                boolean found = false;
                if (!thumbnailList.isEmpty()) {
                    for (Iterator i = thumbnailList.iterator(); !found && i.hasNext(); ) {
                        DiagramThumbnail2 t = (DiagramThumbnail2) i.next();
                        found = subDiagram == t.getSubDiagram();
                    }
                }
                // New thumbnails share the panel's cache and click listener, so clicks reach
                // selectThumbnail and openSubDiagram.
                if (!found) {
                    DiagramThumbnail2 t = new DiagramThumbnail2(
                            subDiagram, imageCache);
                    add(t);
                    thumbnailList.add(t);
                    t.addMouseListener(mouseListener);
                }
            }
            thumbnails = thumbnailList.toArray(
                    new DiagramThumbnail2[thumbnailList.size()]);
            // Sort thumbnails only if there is more than one element to sort.
            if (thumbnails.length > 1) {
                // Unnamed sub-diagrams come first, then names ignoring case; for example "beta",
                // "Alpha" and "" become "", "Alpha", "beta".
                Arrays.sort(thumbnails, new ThumbnailNameComparator());
            }
        } else {
            // With no element or no sub-diagrams, every old thumbnail was already removed by the
            // first pass.
            thumbnails = null;
        }
        // validate() runs doLayout, so new thumbnails get bounds before the repaint.
        invalidate();
        validate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension retval;
        if (isPreferredSizeSet()) {
            retval = super.getPreferredSize();
        } else {
            // Width 0 leaves width to the container; height is the lowest bottom from a dry layout
            // at the current width, so two rows of 205-high thumbnails give 20+205+20+205 = 450.
            final MaxBottomTracker tracker = new MaxBottomTracker();
            layoutThumbnails(tracker);
            retval = new Dimension(0, tracker.getMaxBottom());
        }
        return retval;
    }

    private DiagramThumbnail2[] thumbnails = null;

    @Override
    public void doLayout() {
        layoutThumbnails(new ComponentPlacer2(this));
    }

    private void layoutThumbnails(LayoutCallback callback) {
        if (thumbnails != null && thumbnails.length > 0) {
            // Wrapping uses the current width; a thumbnail moves to a new row only if it is not
            // first in its row, so one wider than the panel still lands at the left margin.
            int width = getWidth();
            getHeight();
            final int start = margin;
            int startX = start;
            int startY = margin;
            // Holds the bottom of the last thumbnail placed; the next row starts one margin below
            // it.
            int prevBottom = startY;
            int count = thumbnails.length;
            for (int i = 0; i < count; i++) {
                DiagramThumbnail2 t = thumbnails[i];
                final Dimension tSize = t.getPreferredSize();
                // With width 600, 245-wide thumbnails sit at x=20 and x=285; the third would end
                // at 550+245 = 795 > 600, so it wraps to x=20.
                if (startX > start && startX + tSize.width > width) {
                    startX = start;
                    startY = prevBottom + margin;
                }
                callback.place(t, startX, startY, (int) tSize.getWidth(),
                        (int) tSize.getHeight());
                // The next column comes from the computed position and preferred width, so
                // measuring and placing agree.
                prevBottom = startY + (int) tSize.getHeight();
                startX = startX + (int) tSize.getWidth() + margin;
            }
        }
    }

    /**
     * Empties the shared cache and detaches each thumbnail's image listener; the thumbnails stay
     * added as components and the selection is left as is.
     */
    public void clearThumbnails() {
        imageCache.clear();
        if (thumbnails != null) {
            if (thumbnails.length > 0) {
                for (DiagramThumbnail2 t : thumbnails) {
                    t.detachListener();
                }
            }
            thumbnails = null;
        }
    }

}
