/*
 * Shows a vertical list of flow elements inside a diagram node and reacts to them. The view has no
 * layout manager and one child, a SelectionPane whose single item group, a FlowClickListener,
 * holds the items; doLayout stretches that pane over the view, and zoom, activation and mouse
 * listeners are passed on to it. setItems rebuilds the list, computeBounds grows the view to fit
 * the pane, and paintFigure records item regions while the canvas collects export regions. Focus
 * and activation go to the owning NamedLeaf when one is found.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SubLevelFlowInfoView extends NodeView implements FlowInfoElement {

    @Override
    protected void paintFigure(final Graphics2D graphics2D, final boolean f) {
        super.paintFigure(graphics2D, f);
        Canvas canvas = getCanvas();
        if (canvas instanceof DiagramCanvas) {
            ExportOptions options = ((DiagramCanvas) canvas).getExportOptions();
            if (options != null && options.isCollectingRegions()) {
                // Appends the bounds of this view and of its element items to the canvas' region list.
                NamedLeaf wrapper = SubLevelFlowInfoSupport.findOwner(this);
                if (wrapper != null) {
                    ClassFigure classFigure = wrapper.getFigure();
                    if (classFigure != null) {
                        // Stays null when no item yields a region, so the group is then recorded
                        // with the view bounds only.
                        ElementRegion[] imageSelectedNodes = null;
                        PaneItem[] nodes = this.selectionModel.getItems();
                        if (nodes != null && nodes.length > 0) {
                            int size = nodes.length;
                            List<ElementRegion> list = new ArrayList<ElementRegion>(size);
                            // Pane item bounds are in zoomed pixels, so they are divided by zoom
                            // and offset by the view's model position plus the pane's position;
                            // with zoom 2, model x 100, pane x 0 and item x 40, the region starts
                            // at x 120.
                            double tx = this.getModelX() + this.container.getX();
                            double ty = this.getModelY() + this.container.getY();
                            for (int i = 0; i < size; i++) {
                                PaneItem node = nodes[i];
                                if (node instanceof ModelElementItem) {
                                    ModelElementItem flowNode = (ModelElementItem) node;
                                    ModelElement2 item = flowNode.getElement();
                                    if (item != null) {
                                        Rectangle rectangle = flowNode.getItemBounds();
                                        list.add(new ElementRegion(item, new Rectangle(
                                                (int) (tx + rectangle.x / zoom),
                                                (int) (ty + rectangle.y / zoom),
                                                (int) (rectangle.width / zoom),
                                                (int) (rectangle.height / zoom))));
                                    }
                                }
                            }
                            if (!list.isEmpty()) {
                                imageSelectedNodes = list.toArray(new ElementRegion[list.size()]);
                            }
                        }   
                        FigureRegions group = new FigureRegions(imageSelectedNodes, 
                                new Rectangle((int) getModelX(), (int) getModelY(),
                                        (int) getModelWidth(), (int) getModelHeight()), classFigure);
                        // Appends rather than replaces: the existing array is copied into one that
                        // is a slot longer, so each paint while collecting adds one more group.
                        FigureRegions[] groups = options.getFigureRegions();
                        if (groups != null && groups.length != 0) {
                            final int size = groups.length;
                            FigureRegions[] tmp = new FigureRegions[size + 1];
                            System.arraycopy(groups, 0, tmp, 0, size);
                            groups = tmp;
                            groups[size] = group;
                        } else {
                            groups = new FigureRegions[] { group };
                        }
                        options.setFigureRegions(groups);
                    }
                }
            }
        }
    }

    @Override
    public InlineEditor createEditor(final EditRequest request, final boolean x,
            final boolean y) {
        // Returning no inline editor means the view cannot be edited in place.
        return null;
    }

    /**
     * A left inset of 24 and a right inset of 4, used to indent items relative to the flow object
     * item they belong to.
     */
    private static final Insets padding = new Insets(0, 6 * 4, 0, 4);

    private static final Color backgroundColor = new Color(246, 235, 177);

    private static final Color foregroundColor = new Color(129, 129, 129);

    /**
     * Used as the spacing of every item created in setItems and addNamedItems.
     */
    private static final int strokeWidth = 6;

    @Override
    protected void applyColors() {
        setBackground(backgroundColor);
        setForeground(foregroundColor);
    }

    /**
     * Assigned in the constructor inside the setGroups call; it is the pane's only group and owns
     * all items.
     */
    private final PaneItemGroup selectionModel;

    final ItemPane container;

    public SubLevelFlowInfoView(final DiagramCanvas canvas, final StereotypedNodeSpec spec) {
        super(canvas, spec);
        // With no layout manager, doLayout alone positions the pane.
        setLayout(null);
        add(this.container = new SelectionPane(this, new DefaultPaneModel()));
        this.container.setGroups(new PaneItemGroup[] { 
                this.selectionModel = new FlowClickListener(this, this.container)
        });
        ItemGroupLayout layout = new ItemGroupLayout();
        layout.setVertical(true);
        layout.setGap(0);
        this.selectionModel.setGroupLayout(layout);
        // The pane starts inactive, and setActive later switches it together with the view.
        this.container.setActive(false);
        applyZoom(canvas.getZoom());
    }

    @Override
    protected boolean canShrinkWidth(final int xSpace) {
        // Both shrink checks refuse any requested reduction, so the view never gives up width or
        // height.
        return false;
    }

    @Override
    public boolean canShrinkHeight(final int ySpace) {
        return false;
    }

    @Override
    protected void installMouseListener(final MouseListener mouseListener) {
        super.installMouseListener(mouseListener);
        // The pane's own listeners are installed and removed in step with the view's.
        this.container.installListeners();
    }

    @Override
    protected void uninstallMouseListeners() {
        super.uninstallMouseListeners();
        this.container.uninstallListeners();
    }

    @Override
    public void zoomChanged() {
        super.zoomChanged();
        this.container.setZoom(this.zoom);
    }

    @Override
    public void setActive(final boolean visible) {
        super.setActive(visible);
        this.container.setActive(visible);
        // The pane is disarmed on deactivation and after every mouse event, so no item stays
        // armed.
        if (!visible)
            this.container.setArmed(false);
    }

    @Override
    public void onMouseEvent(final MouseEvent e) {
        super.onMouseEvent(e);
        this.container.setArmed(false);
    }

    @Override
    public void doLayout() {
        this.container.setBounds(0, 0, getWidth(), getHeight());
        this.container.doLayout();
    }

    public final void setItems(final boolean sequenceFlows,
            final FlowInfoEntry[] items, final DiagramElement3 diagramElement) {
        // All current items are removed before any are added, so repeated calls replace the list
        // instead of extending it.
        PaneItem[] nodes = selectionModel.getItems();
        if (nodes != null && nodes.length > 0) {
            for (PaneItem node : nodes) {
                this.selectionModel.removeItem(node);
            }
        }
        if (items != null && items.length > 0) {
            for (FlowInfoEntry item : items) {
                FlowObject node = item.getFlowObject();
                Relationship[] links = item.getRelationships();
                ModelElementItem flowNode = this.createItemNode(node, this.selectionModel);
                flowNode.setIcon(BpmnIconFactory.getInstance()
                        .getDiagramElementIcon((ModelElement) node));
                flowNode.setSelectable(false);
                flowNode.setSpacing(strokeWidth);
                // If sequenceFlows is true, the flow item comes first and its named relationships
                // follow indented. Otherwise the named relationships come first without indent,
                // and the flow item follows, indented only when at least one of them was added.
                if (sequenceFlows) {
                    this.selectionModel.addItem(flowNode);
                    addNamedItems(links, padding);
                } else {
                    boolean linkedNodes = addNamedItems(links, null);
                    this.selectionModel.addItem(flowNode);
                    if (linkedNodes) {
                        ((InsetItem) flowNode).setPadding(padding);
                    }
                }
            }
        }
        // Recomputes the size and lays the view out again so the pane's new contents are shown.
        updateSize(false);
        invalidate();
        validate();
    }

    /**
     * Adds one item per relationship with a non-blank nickname, padded when padding is given, and
     * returns whether any was added; a null or empty array returns false. For nicknames "a", "  "
     * and null, only "a" gets an item and the result is true.
     */
    private boolean addNamedItems(final Relationship[] nodes, final Insets padding) {
        boolean named = false;
        if (nodes != null && nodes.length > 0) {
            for (Relationship node : nodes) {
                final String nickname = node.getNickname();
                if (nickname != null && nickname.trim().length() > 0) {
                    named = true;
                    ModelElementItem childNode = this.createItemNode(node, this.selectionModel);
                    childNode.setIcon(BpmnIconFactory.getInstance()
                            .getDiagramElementIcon((ModelElement) node));
                    childNode.setSelectable(false);
                    childNode.setSpacing(strokeWidth);
                    if (padding != null) {
                        ((InsetItem) childNode).setPadding(padding);
                    }
                    this.selectionModel.addItem(childNode);
                }
            }
        }
        return named;
    }

    @Override
    public boolean focusChanged(final boolean focused) {
        // Focus changes are handed to the owning NamedLeaf when one is found, and this view's own
        // handling runs only when there is none.
        final NamedLeaf wrapper = SubLevelFlowInfoSupport.findOwner(this);
        boolean foci = false;
        if (wrapper != null) {
            foci = wrapper.focusChanged(focused);
        } else {
            foci = super.focusChanged(focused);
        }
        return foci;
    }

    @Override
    public void activate() {
        final NamedLeaf wrapper = SubLevelFlowInfoSupport.findOwner(this);
        if (wrapper != null) {
            wrapper.activate();
        } else {
            super.activate();
        }
    }

    private ModelElementItem createItemNode(final ModelElement2 item, final PaneItemGroup selectionModel) {
        return new FlowElementItem(this, item, selectionModel);
    }

    @Override
    protected Rectangle computeBounds(final boolean viewOnly) {
        // Only viewOnly bounds are adjusted: they only grow to fit the pane's preferred size and
        // then pass through constrainBounds. For bounds at x 10 with width 40, a view at x 10,
        // pane x 0 and preferred width 60, the right edge moves from 50 to 70 and the width
        // becomes 60.
        Rectangle bounds = super.computeBounds(viewOnly);
        if (viewOnly) {
            int x = bounds.x;
            int y = bounds.y;
            int right = x + bounds.width;
            int bottom = y + bounds.height;
            boolean expand = false;
            Dimension preferredSize = this.container.getPreferredSize();
            int containerRight = this.getX() + this.container.getX() + preferredSize.width;
            if (containerRight > right) {
                expand = true;
                right = containerRight;
            }
            int containerBottom = this.getY() + this.container.getY() + preferredSize.height;
            if (containerBottom > bottom) {
                expand = true;
                bottom = containerBottom;
            }
            if (expand) {
                bounds.setBounds(x, y, right - x, bottom - y);
                bounds = constrainBounds(bounds);
            }
        }
        return bounds;
    }

    @Override
    protected JPopupMenu createContextMenu(final int x, final int y) {
        final JPopupMenu popupMenu = new JPopupMenu();
        // A single entry whose HideFlowsAction clears the in/out flow setting.
        final JMenuItem hideFlows = new JMenuItem(Messages.getInstance().getString("Hide In/Out Flows"));
        popupMenu.add(hideFlows);
        hideFlows.addActionListener(new HideFlowsAction(this));
        return popupMenu;
    }
}
