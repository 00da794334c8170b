/*
 * Shows three collapsible sections stacked vertically for one source object, which is a Project or
 * a DiagramElement: a TagListPanel, a FlowSection of diagram thumbnails and an ElementCellPanel.
 * setSource submits this panel to the host's executor; run gathers iterators on that worker and
 * passes them to RefreshTask3, which fills the sections through invokeLater and then sets ready.
 * The panel is also the mouse listener for every item. It keeps a single selection across the
 * sections, opens items on double-click, and passes popups to the items. During a drag it keeps
 * its state in pressPoint, dragging, cancelled and escapeListener, which EscapeKeyHandler also
 * changes.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class InspectorPanel extends AntiAliasedComponent implements MouseListener, MouseMotionListener,
        Runnable {
    private static final int padding = 25;
    private static final int inset = padding;
    private static final int topOffset = 0 + 20;
    private static final int sectionGap = 30;
    final TagListPanel firstSection;
    final FlowSection secondSection;
    final ElementCellPanel thirdSection;
    final ModelStructurePanel host;
    /**
     * Cleared when a new source is requested; RefreshTask3 sets it once the sections are filled
     * and laid out; isReady reports it.
     */
    boolean ready;
    private final CollapsiblePanel[] wrappers;
    private Object source;
    /**
     * Passed to focusEdge on the next refresh when the host applies no pending selection;
     * RefreshTask3 resets it after every refresh.
     */
    boolean refreshSelection = false;
    /**
     * The single selected item across all three sections, or null.
     */
    private Selectable selected = null;
    /**
     * Point where the left button went down; cleared on left release.
     */
    private Point pressPoint = null;
    private boolean dragging = false;
    /**
     * Escape handler attached to the dragged component while a drag runs, null otherwise;
     * EscapeKeyHandler and mouseReleased both remove it and set it to null.
     */
    KeyListener escapeListener = null;
    /**
     * Set by Escape; the next left release then skips finishDrag and only resets this flag.
     */
    boolean cancelled = false;

    public TagListPanel getFirstSection() {
        return firstSection;
    }

    public FlowSection getSecondSection() {
        return secondSection;
    }

    public ElementCellPanel getThirdSection() {
        return thirdSection;
    }

    public ModelStructurePanel getHost() {
        return host;
    }

    /**
     * Fills the whole area with the background and restores the Graphics color even if fillRect
     * throws.
     */
    @Override
    protected void paintComponent(Graphics gr) {
        Color oldColor = gr.getColor();
        gr.setColor(getBackground());
        try {
            gr.fillRect(0, 0, getWidth(), getHeight());
        } finally {
            gr.setColor(oldColor);
        }
    }

    public InspectorPanel(ModelStructurePanel host) {
        super();
        this.host = host;
        // Null layout, because doLayout positions the wrappers itself.
        setLayout(null);
        setBackground(SearchResultsPanel.background);

        ArrayList list = new ArrayList(3);
        firstSection = new TagListPanel();
        list.add(new CollapsiblePanel(this, firstSection));
        secondSection = new FlowSection();
        list.add(new CollapsiblePanel(this, secondSection));
        thirdSection = new ElementCellPanel();
        list.add(new CollapsiblePanel(this, thirdSection));

        // Links the three sections to each other as neighbors in top-to-bottom order; the first
        // has no up neighbor and the last no down neighbor.
        firstSection.setDownNeighbor(secondSection);
        secondSection.setUpNeighbor(firstSection);
        secondSection.setDownNeighbor(thirdSection);
        thirdSection.setUpNeighbor(secondSection);

        wrappers = (CollapsiblePanel[]) list.toArray(new CollapsiblePanel[list.size()]);
        // Every wrapper starts hidden; FlowSection.setValue, for one, shows its wrapper only when
        // it has items.
        for (int i1 = wrappers.length - 1; i1 >= 0; --i1) {
            CollapsiblePanel wrapper = wrappers[i1];
            add(wrapper);
            wrapper.setVisible(false);
        }
    }

    public Dimension getPreferredSize() {
        Dimension size;
        // Without an explicit preferred size, the height is the bottom of the last visible wrapper
        // as laid out at the current width, and the width is reported as 0.
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            BottomMeasurer comp = new BottomMeasurer();
            layoutSections((BoundsVisitor) comp);
            size = new Dimension(0, comp.getMaxBottom());
        }
        return size;
    }

    public void doLayout() {
        layoutSections((BoundsVisitor) new SectionBoundsPlacer(this));
    }

    /**
     * Every validation also repaints the host.
     */
    public void validate() {
        super.validate();
        this.host.repaint();
    }

    /**
     * Stacks the visible wrappers from y=20, each sized by computeSize for the available width,
     * with 30 pixels between them; hidden wrappers take no space. Example: heights 100 and 60 give
     * y=20 and y=150, and a bottom of 210.
     */
    private void layoutSections(BoundsVisitor placer) {
        int w = getWidth();
        int x = inset;
        int y = topOffset;
        // Leaves 25 pixels on each side, so sections are getWidth() - 50 wide; a panel narrower
        // than 50 pixels gives a negative width.
        int width = w - padding - x;
        for (int i1 = 0; i1 < wrappers.length; ++i1) {
            CollapsiblePanel comp = wrappers[i1];
            if (comp.isVisible()) {
                Dimension size = comp.computeSize(width);
                placer.place((Component) comp, x, y, size.width, size.height);
                y += size.height + 30;
            }
        }
    }

    public void setSource(Object source) {
        setSource(source, false);
    }

    /**
     * Reloads only when the source differs by identity or refresh is true. ready and the selection
     * are cleared at once, before the task runs; if the executor is shut down nothing reloads, and
     * ready stays false.
     */
    public void setSource(Object source, boolean refresh) {
        if (source != this.source || refresh) {
            ready = false;
            selected = null;
            this.source = source;
            ExecutorService pool = this.host.getServices().getExecutor();
            if (!pool.isShutdown()) {
                pool.execute((Runnable) this);
            }
        }
    }

    /**
     * Keeps only DiagramElements whose model type is neither a model type nor excluded by
     * ElementNamer. Returns null instead of an empty iterator when the input is null or empty, or
     * when nothing passes.
     */
    private static Iterator filterElements(Iterator iter) {
        Iterator rv = null;
        if (iter != null && iter.hasNext()) {
            ArrayList list = new ArrayList(500);
            do {
                Object o = iter.next();
                if (o instanceof DiagramElement) {
                    DiagramElement elem = (DiagramElement) o;
                    if (!ModelStructurePanel.isModelType(elem.getModelType()) && !ElementNamer
                            .isExcludedType(elem.getModelType())) {
                        list.add(elem);
                    }
                }
            } while (iter.hasNext());
            rv = list.isEmpty() ? null : list.iterator();
        }
        return rv;
    }

    /**
     * Walks every DiagramInfo in the project and keeps the top-level DiagramElement3 diagrams that
     * have no parent element; returns null when none are found.
     */
    private static Iterator collectFreeItems(Project project) {
        ArrayList list = new ArrayList(100);
        Iterator iter1 = project.getDiagrams().iterator();
        if (iter1 != null && iter1.hasNext()) {
            do {
                Object o1 = iter1.next();
                if (o1 instanceof DiagramInfo) {
                    Iterator iter2 = ((DiagramInfo) o1).getDiagrams();
                    if (iter2 != null && iter2.hasNext()) {
                        do {
                            Object o2 = iter2.next();
                            if (o2 instanceof DiagramElement3) {
                                DiagramElement3 diag = (DiagramElement3) o2;
                                if (diag.isTopLevel() && diag.getParentElement() == null)
                                    list.add(diag);
                            }
                        } while (iter2.hasNext());
                    }
                }
            } while (iter1.hasNext());
        }
        return list.isEmpty() ? null : list.iterator();
    }

    // Gathers the section contents in the background, then fills the sections on the event thread.
    public void run() {
        // A Project source lists repository elements, parentless top-level diagrams and filtered
        // unassigned elements. A DiagramElement source uses its meta-model element's children,
        // sub-diagrams and filtered child proxies. Any other source, or a null meta-model element,
        // leaves all three iterators null.
        Iterator _elements = null;
        Iterator _diagrams = null;
        Iterator _proxies = null;
        if (this.source != null) {
            if (this.source instanceof Project) {
                Project proj = (Project) this.source;
                ModelRepository repos = proj.getRepository();
                _elements = repos.listElements(ModelStructurePanel.MODEL_TYPES);
                _diagrams = collectFreeItems(proj);
                _proxies = filterElements(repos.getUnassignedElements());
            } else if (this.source instanceof DiagramElement) {
                ModelElement2 elem = ((DiagramElement) this.source).getMetaModelElement();
                if (elem != null) {
                    _elements = elem.childIterator(ModelStructurePanel.MODEL_TYPES);
                    _diagrams = elem.subDiagramIterator();
                    _proxies = filterElements(elem.childProxyIterator());
                }
            }
        }
        // Listeners come off the current items before RefreshTask3 replaces them and attaches
        // listeners to the new items.
        detachListeners((NavigableContainer) this.firstSection);
        detachListeners((NavigableContainer) this.secondSection);
        detachListeners((NavigableContainer) this.thirdSection);
        onLoaded();
        // The sections themselves change only inside RefreshTask3, which runs through invokeLater.
        SwingUtilities.invokeLater(new RefreshTask3(this, _elements, _diagrams, _proxies));
    }

    /**
     * Hook that runs in run after loading and before the refresh is queued; it is empty here.
     */
    protected void onLoaded() {
    }

    /**
     * Called last by RefreshTask3, right after afterRefresh; it is empty here.
     */
    protected void afterLayout() {
    }

    /**
     * Called by RefreshTask3 once ready is set; it is empty here.
     */
    protected void afterRefresh() {
    }

    public void setKeepSelection(boolean keep) {
        this.refreshSelection = keep;
    }

    /**
     * Registers this panel as mouse listener and the host as focus listener on each item, and adds
     * motion listening only when FeatureFlags.mouseMotion is set; detachListeners mirrors this
     * with the same flag.
     */
    void attachListeners(NavigableContainer container) {
        Selectable[] items = container.getItems();
        if (items != null && items.length > 0) {
            int len = items.length;
            for (int i1 = 0; i1 < len; ++i1) {
                Selectable item = items[i1];
                Component c = (Component) item;
                c.addMouseListener(this);
                c.addFocusListener(this.host);
                if (FeatureFlags.mouseMotion)
                    c.addMouseMotionListener(this);
            }
        }
    }

    private void detachListeners(NavigableContainer container) {
        Selectable[] items = container.getItems();
        if (items != null && items.length > 0) {
            int len = items.length;
            for (int i1 = 0; i1 < len; ++i1) {
                Selectable item = items[i1];
                Component c = (Component) item;
                c.removeMouseListener(this);
                c.removeFocusListener(this.host);
                if (FeatureFlags.mouseMotion)
                    c.removeMouseMotionListener(this);
            }
        }
    }

    /**
     * A left double-click opens what was clicked, by type: a StructureNode goes to
     * onElementOpened, a thumbnail activates itself, an ElementCell opens its element; any other
     * source is ignored.
     */
    public void mouseClicked(MouseEvent evt) {
        if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2) {
            Object src = evt.getSource();
            if (src instanceof StructureNode) {
                DiagramElement elem = ((StructureNode) src).getElement();
                onElementOpened(elem);
            } else if (src instanceof DiagramThumbnail) {
                ((DiagramThumbnail) src).onActivate();
            } else if (src instanceof ElementCell) {
                ((ElementCell) src).openElement();
            }
        }
    }

    /**
     * Hook for double-clicked structure nodes; it is empty here.
     */
    protected void onElementOpened(DiagramElement elem) {
    }

    public Selectable getSelected() {
        return this.selected;
    }

    public void select(Selectable sel) {
        select(sel, false, false);
    }

    /**
     * Does nothing when sel is already selected, so the host is notified only on a real change.
     * Otherwise it unmarks and repaints the old item, marks the new one, focuses it or scrolls it
     * into view if asked, then notifies the host. Passing null just clears the selection.
     */
    public void select(Selectable sel, boolean focus, boolean scroll) {
        if (sel != this.selected) {
            if (this.selected != null) {
                this.selected.setSelected(false);
                ((Component) this.selected).repaint();
            }
            this.selected = sel;
            if (this.selected != null) {
                this.selected.setSelected(true);
                Component c = (Component) this.selected;
                c.repaint();
                if (focus)
                    c.requestFocusInWindow();
                if (scroll) {
                    Container parent = c.getParent();
                    if (parent instanceof JComponent) {
                        // The bounds are in the parent's coordinates, which is what
                        // scrollRectToVisible on that parent expects.
                        Rectangle rc = c.getBounds();
                        ((JComponent) parent).scrollRectToVisible(rc);
                    }
                }
            }
            this.host.notifySelection();
        }
    }

    /**
     * Any button selects the item under the mouse, but only the left button records a press point;
     * popup triggers are checked on both press and release because platforms report them on
     * different events.
     */
    public void mousePressed(MouseEvent evt) {
        if (SwingUtilities.isLeftMouseButton(evt))
            this.pressPoint = evt.getPoint();
        selectSource(evt);
        if (evt.isPopupTrigger())
            dispatchPopup(evt);
    }

    private void selectSource(MouseEvent evt) {
        Object src = evt.getSource();
        if (src instanceof Selectable) {
            Selectable sel = (Selectable) src;
            select(sel);
            ((Component) sel).requestFocusInWindow();
        }
    }

    public Point getPressPoint() {
        return this.pressPoint;
    }

    /**
     * Every left release that was not cancelled calls finishDrag, even after a plain click. When
     * it returns true and more than one ProjectBrowser is open, every other browser whose view is
     * a ModelStructurePanel gets refresh2. The press and drag state reset in either case.
     */
    public void mouseReleased(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            selectSource(evt);
            dispatchPopup(evt);
        }
        if (SwingUtilities.isLeftMouseButton(evt)) {
            if (!this.cancelled) {
                Component comp = evt.getComponent();
                if (this.host.finishDrag(comp)) {
                    ProjectBrowser[] instances = ProjectBrowser.getInstances();
                    if (instances != null && instances.length > 1)
                        for (ProjectBrowser pb : instances) {
                            BrowsePanel view = pb.getView();
                            if (view instanceof ModelStructurePanel && view != this.host)
                                ((ModelStructurePanel) view).refresh2();
                        }
                }
                // When no drag started, escapeListener is null, and removeKeyListener ignores
                // null.
                comp.removeKeyListener(this.escapeListener);
                this.escapeListener = null;
            } else {
                this.cancelled = false;
            }
            pressPoint = null;
            dragging = false;
        }
    }

    /**
     * The item handles its popup itself through handleMouse.
     */
    private void dispatchPopup(MouseEvent evt) {
        Object src = evt.getSource();
        if (src instanceof Selectable) {
            Selectable sel = (Selectable) src;
            sel.handleMouse(evt);
        }
    }

    public void mouseEntered(MouseEvent evt) {
    }

    public void mouseExited(MouseEvent evt) {
    }

    /** Whether one of the sections shows the element (a model element, its proxy, or a diagram). */
    public boolean containsElement(Object element) {
        if (element == null) {
            return false;
        }
        if (this.firstSection.cells != null) {
            for (StructureNode node : this.firstSection.cells) {
                // Matches by identity against either the node's element or that element's
                // meta-model element.
                if (node.getElement() == element || node.getElement().getMetaModelElement() == element) {
                    return true;
                }
            }
        }
        if (this.secondSection.items != null) {
            for (FlowItem item : this.secondSection.items) {
                // Diagrams match by identity only.
                if (item.getDiagram() == element) {
                    return true;
                }
            }
        }
        if (this.thirdSection.cells != null) {
            for (ElementCell cell : this.thirdSection.cells) {
                if (cell.getElement() == element || cell.getElement().getMetaModelElement() == element) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Filters all three sections again, then validates, which also repaints the host.
     */
    public void applyState(ItemFilter2 filter) {
        this.firstSection.updateLayout(filter);
        this.secondSection.updateLayout(filter);
        this.thirdSection.updateLayout(filter);
        validate();
    }

    /**
     * True only when all three wrappers are hidden.
     */
    protected boolean isAllEmpty() {
        return this.firstSection.isActive() && this.secondSection.isActive() && this.thirdSection.isActive();
    }

    public void clearSections() {
        this.firstSection.refreshItems();
        this.secondSection.refreshItems();
        this.thirdSection.refreshItems();
    }

    /**
     * Ignores the layout argument and reports whether the last requested source has finished
     * loading.
     */
    public boolean isReady(LayoutSlot layout) {
        return this.ready;
    }

    /**
     * A wrapper is toggled only when its expanded state differs from the saved one: visible is
     * used for the first section, pinned for the second and enabled for the third. Refreshes
     * create new item objects, so the saved handle is looked up again among the current items.
     * Nodes and cells are compared with ElementUtils.isSameElement, thumbnails by diagram
     * identity. The first match is selected and scrolled into view without taking focus.
     */
    public void restoreSelection(LayoutSlot layout) {
        if (this.firstSection.getOwner().header.isExpanded() != layout.visible)
            this.firstSection.getOwner().toggle();
        if (this.secondSection.getOwner().header.isExpanded() != layout.pinned)
            this.secondSection.getOwner().toggle();
        if (this.thirdSection.getOwner().header.isExpanded() != layout.enabled)
            this.thirdSection.getOwner().toggle();
        Selectable handle = layout.handle;
        if (handle instanceof StructureNode) {
            DiagramElement elem = ((StructureNode) handle).getElement();
            if (elem != null) {
                StructureNode[] nodes = this.firstSection.cells;
                if (nodes != null) {
                    for (StructureNode node : nodes) {
                        if (ElementUtils.isSameElement(elem, node.getElement())) {
                            select(node, false, true);
                            break;
                        }
                    }
                }
            }
        } else if (handle instanceof FlowItem) {
            DiagramElement3 d = ((FlowItem) handle).getDiagram();
            if (d != null) {
                FlowItem[] items = this.secondSection.items;
                if (items != null) {
                    for (FlowItem item : items) {
                        if (item.getDiagram() == d) {
                            select(item, false, true);
                            break;
                        }
                    }
                }
            }
        } else if (handle instanceof ElementCell) {
            DiagramElement base = ((ElementCell) handle).getElement();
            if (base != null) {
                ElementCell[] cells = this.thirdSection.cells;
                if (cells != null) {
                    for (ElementCell cell : cells) {
                        if (ElementUtils.isSameElement(base, cell.getElement())) {
                            select(cell, false, true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each section's expanded state into the same layout fields that restoreSelection
     * reads, plus the current selection object.
     */
    public void saveSelection(LayoutSlot layout) {
        layout.visible = this.firstSection.getOwner().header.isExpanded();
        layout.pinned = this.secondSection.getOwner().header.isExpanded();
        layout.enabled = this.thirdSection.getOwner().header.isExpanded();
        layout.handle = this.selected;
    }

    /**
     * The first left-button drag event starts the drag on the host and installs the Escape handler
     * on that component; each later event moves the drag image unless Escape cancelled it.
     * dragging stays true until the left release.
     */
    public void mouseDragged(MouseEvent evt) {
        if (SwingUtilities.isLeftMouseButton(evt)) {
            if (!this.dragging) {
                this.dragging = true;
                Component comp = evt.getComponent();
                this.host.startDrag(comp);
                this.escapeListener = new EscapeKeyHandler(this);
                comp.addKeyListener(this.escapeListener);
            }
            if (!this.cancelled) {
                this.host.moveDragImage(evt);
            }
        }
    }

    public void mouseMoved(MouseEvent evt) {
    }

    /**
     * Converts the event point into this panel's coordinates. Returns true when the point falls
     * inside, and marks the drop as not allowed if the first section rejects the hover. Points
     * outside return false and leave the drop flag as it was.
     */
    public boolean forwardEvent(MouseEvent evt) {
        boolean rv = false;
        Point pt = SwingUtilities.convertPoint(evt.getComponent(), evt.getPoint(), this);
        if (contains(pt)) {
            rv = true;
            if (!this.firstSection.handleHover(evt))
                this.host.getDragImage().setDropAllowed(false);
        }
        return rv;
    }

    public boolean forwardFocus(boolean rev, Component comp) {
        return this.firstSection.handleDrop(rev, comp);
    }
}
