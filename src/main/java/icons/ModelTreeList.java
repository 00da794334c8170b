/*
 * Shows a project's model as an indented tree in a single-selection JList. The rows are TreeNode2
 * objects in elements, which backs listModel, and elementMap finds a row by its key. reload()
 * rebuilds the rows from a root node, announces them through tasks posted to the event thread, and
 * expands nodes through scheduleLoad. Keyboard, mouse and a floating hover button expand, collapse
 * and select rows. updateHover, canDrop and finishDrop let drags highlight a row, auto-expand it
 * and re-parent the dragged element under it. SelectionSnapshot saves expanded rows and the
 * selection so they can be restored.
 */
package icons;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class ModelTreeList extends JList implements ActionListener, KeyListener, MouseListener, MouseMotionListener {

    /**
     * Floating button, placed by hand under the null layout, that toggles the row under the mouse.
     * It is shown only over rows that have children.
     */
    private final JButton hoverButton;

    public Map getElementMap() {
        return elementMap;
    }

    /**
     * Maps node keys to their TreeNode2 rows, and is cleared together with elements.
     * restoreSelection also looks up the Project itself as a key.
     */
    private final Map elementMap = new HashMap(200);
    private final Project owner;
    private final ArrayList elements;
    final ElementListModel listModel;
    final ModelStructurePanel context;

    ArrayList getElements() {
        return elements;
    }

    ElementListModel getListModel() {
        return listModel;
    }

    public void doLayout() {
        positionExpandButton();
    }

    /**
     * Lines the button up with the row's indent, where the renderer draws the toggle icon, and
     * centers it vertically. For example, a row at y 40 with height 20 and the 15-pixel button
     * gives 40 + 10 - 7.5, truncated to 42.
     */
    void positionExpandButton() {
        if (hoverIndex >= 0) {
            Rectangle r = getCellBounds(hoverIndex, hoverIndex);
            if (r != null) {
                TreeNode2 te = (TreeNode2) elements.get(hoverIndex);
                hoverButton.setLocation(te.getDepth() * ElementCellRenderer.INDENT_WIDTH, (int) (r.y + r.height / 2F - hoverButton.getHeight() / 2F));
            }
        }
    }

    /**
     * Row under the mouse for the hover button, or -1. It is separate from highlightIndex, which
     * tracks drag targets.
     */
    private int hoverIndex = -1;
    /**
     * Set once the root's load completes. Until then, selection requests are stored in
     * pendingSelection.
     */
    boolean populated = false;
    /**
     * Selection requested while loading. PendingSelectTask takes it and clears it after a load
     * completes.
     */
    ModelElement2 pendingSelection = null;
    /**
     * Last flag passed to selectElementWithFlag. PendingSelectTask reuses it when it applies the
     * pending selection.
     */
    boolean keepSelection = false;

    public ModelTreeList(Project owner, ModelStructurePanel context) {
        // With no layout manager, doLayout only repositions the hover button.
        setLayout(null);
        add(hoverButton = new JButton());
        hoverButton.addActionListener(this);
        hoverButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        hoverButton.setContentAreaFilled(false);
        hoverButton.setBorder(null);
        hoverButton.setSize(new Dimension(15, 15));
        hoverButton.setVisible(false);

        this.owner = owner;
        this.context = context;
        setCellRenderer(new ElementCellRenderer());
        setModel(listModel = new ElementListModel(elements = new ArrayList(500)));
        addKeyListener(this);
        addMouseListener(this);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addMouseMotionListener(this);
    }

    /**
     * A selection index left at or past the model's size returns null instead of reading a row
     * that is gone. The -1 of an empty selection still passes to the superclass.
     */
    public Object getSelectedValue() {
        if (getMinSelectionIndex() < getModel().getSize()) {
            return super.getSelectedValue();
        }
        return null;
    }

    /** Drops all rows; the next reload() builds them again. */
    public void reset() {
        // The rows are dropped at once, but listeners only learn of it later, on the event thread,
        // through RemoveIntervalTask with the old count.
        if (!elements.isEmpty()) {
            int n = elements.size();
            elements.clear();
            elementMap.clear();
            SwingUtilities.invokeLater(new RemoveIntervalTask(this, n));
        }
        populated = false;
    }

    public void reload() {
        if (!elements.isEmpty()) {
            int n = elements.size();

            elements.clear();
            elementMap.clear();

            SwingUtilities.invokeLater(new RemoveIntervalTask(this, n));
        }

        populated = false;

        // The depth-0 root for the project is the only row until its load expands it.
        TreeNode2 root = new TreeNode2(owner, this, 0);
        elements.add(root);

        // checkLeaf decides the path. A root with children is announced and then expanded through
        // scheduleLoad. A leaf root is shown as a single row and counts as populated right away.
        root.checkLeaf();
        if (!root.isLeaf()) {
            beginLoad();
            SwingUtilities.invokeLater(new AddIntervalSelectTask(this, root));
        } else {
            beginLoad();
            SwingUtilities.invokeLater(new AddIntervalTask(this));
            populated = true;
            onPopulated();
        }
    }

    /**
     * Replays savedSelection once. It expands each stored key whose row exists and is collapsed,
     * then selects the stored value, scrolling to it only if the snapshot is marked modified.
     */
    void applyPendingSelection() {
        if (savedSelection != null) {

            Object[] keys = savedSelection.getSelectedItems();
            if (keys != null && keys.length > 0) {
                // Keys are tried in the order they were stored, and a key with no row is skipped.
                for (Object k : keys) {
                    TreeNode2 te = (TreeNode2) elementMap.get(k);
                    if (te != null && !te.isExpanded()) {
                        te.toggle();
                    }
                }
            }

            Object v = savedSelection.getSelectedValue();
            if (v != null) {
                TreeNode2 te = (TreeNode2) elementMap.get(v);
                if (te != null) {
                    setSelectedValue(te, savedSelection.isModified());
                }
            }

            // Cleared so the same snapshot is never applied twice.
            savedSelection = null;
        }
    }


    /**
     * Empty hook. Each call here is followed by a posted task that calls finishLoad at its end.
     */
    protected void beginLoad() {
    }

    protected void finishLoad() {
    }

    /**
     * Empty hook, run for a leaf root in reload and at the end of every LoadCompleteTask.
     */
    protected void onPopulated() {
    }

    /**
     * Toggles the node off the event thread. The expanded state is captured now, and
     * LoadCompleteTask flips the node only if it is still in that state. Once the host's executor
     * is shut down, nothing is scheduled and the key or click has no effect.
     */
    void scheduleLoad(TreeNode2 te) {
        boolean selected = te.isExpanded();

        ExecutorService executor = context.getHost().getExecutor();
        if (!executor.isShutdown()) {
            executor.execute(new LoadCompleteTask(this, selected, te));
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Keys act only on the selected row. Nothing happens when no TreeNode2 is selected.
     */
    public void keyPressed(KeyEvent e) {
        Object v = getSelectedValue();
        if (v instanceof TreeNode2) {
            TreeNode2 te = (TreeNode2) v;

            int key = e.getKeyCode();

            // Left collapses an expanded branch and otherwise moves to the parent. Right expands a
            // collapsed branch and otherwise steps into its first child, if there is one.
            if (!te.isLeaf()) {
                if (key == KeyEvent.VK_LEFT) {
                    if (te.isExpanded()) {
                        scheduleLoad(te);
                    } else {
                        selectParent(te);
                    }
                } else if (key == KeyEvent.VK_RIGHT) {
                    if (!te.isExpanded()) {
                        scheduleLoad(te);
                    } else {
                        TreeNode2[] children = te.getChildren();
                        if (children != null && children.length > 0) {
                            setSelectedValue(children[0], true);
                        }
                    }
                }
            } else if (key == KeyEvent.VK_LEFT) {
                selectParent(te);
            }

            // Backspace moves to the parent for any kind of node.
            if (key == KeyEvent.VK_BACK_SPACE) {
                selectParent(te);
            }

            // F2 renames the element and Delete removes it; the project root can be renamed but
            // not deleted. '+' and '-' are read from the typed character and act only when they
            // would change the node's state.
            char c = e.getKeyChar();
            if (key == KeyEvent.VK_F2) {
                Object elem = te.getElement();
                if (elem instanceof DiagramElement) {
                    ElementPopupMenu.rename((DiagramElement) elem, new ProjectBrowserNotifier(this));
                } else if (elem instanceof Project) {
                    ModelActions.renameElement((Project) elem, new ProjectBrowserNotifier(this));
                }
            } else if (key == KeyEvent.VK_DELETE) {
                Object elem = te.getElement();
                if (elem instanceof DiagramElement) {
                    ElementPopupMenu.delete((DiagramElement) elem, new ProjectBrowserNotifier(this));
                }
            } else if (c == '+') {
                if (!te.isExpanded()) {
                    scheduleLoad(te);
                }
            } else if (c == '-') {
                if (te.isExpanded()) {
                    scheduleLoad(te);
                }
            }
        }
    }

    /**
     * Does nothing at the root, whose parent is null. Otherwise it selects the parent row and
     * scrolls to it.
     */
    private void selectParent(TreeNode2 te) {
        TreeNode2 parent = te.getParent();
        if (parent != null) {
            setSelectedValue(parent, true);
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * A double-click toggles a branch; the press has already selected the row under the pointer.
     */
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            Object v = getSelectedValue();
            if (v instanceof TreeNode2) {
                TreeNode2 te = (TreeNode2) v;
                if (!te.isLeaf()) {
                    scheduleLoad(te);
                }
            }
        }
    }

    /**
     * The row under the pointer is selected first so the popup acts on it. Some platforms signal
     * the popup trigger on press and others on release, so both handlers check for it.
     */
    public void mousePressed(MouseEvent e) {
        selectIndexAt(e);
        if (e.isPopupTrigger()) {
            showPopup(e);
        }
    }

    /**
     * locationToIndex returns the nearest row, so a press below the last row selects the last row.
     */
    private void selectIndexAt(MouseEvent e) {
        setSelectedIndex(locationToIndex(e.getPoint()));
    }

    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            selectIndexAt(e);
            showPopup(e);
        }
    }

    private void showPopup(MouseEvent e) {
        Object v = getSelectedValue();
        if (v instanceof TreeNode2) {
            Object elem = ((TreeNode2) v).getElement();
            if (elem instanceof DiagramElement) {
                ElementPopupMenu.showPopup((DiagramElement) elem, e, new ProjectBrowserNotifier(this));
            } else if (elem instanceof Project) {
                ModelActions.show3((Project) elem, e, new ProjectBrowserNotifier(this));
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
    }

    /**
     * Acts only when the pointer moves to a different row. It shows and positions the button over
     * branches, and hides it over leaves or outside every row.
     */
    public void mouseMoved(MouseEvent e) {
        int index = locationToIndex(e.getPoint());
        if (index != hoverIndex) {
            hoverIndex = index;
            if (hoverIndex >= 0) {
                TreeNode2 elem = (TreeNode2) elements.get(hoverIndex);
                if (!elem.isLeaf()) {
                    hoverButton.setVisible(true);
                    positionExpandButton();
                } else {
                    hoverButton.setVisible(false);
                }
            } else {
                hoverButton.setVisible(false);
            }
        }
    }

    /**
     * A click on the hover button toggles the hovered row. If collapsing hid the selected row, the
     * selection moves to the collapsed row. The selection is only read when the row starts out
     * expanded, since expanding hides nothing.
     */
    public void actionPerformed(ActionEvent e) {
        if (hoverIndex >= 0) {
            TreeNode2 elem = (TreeNode2) elements.get(hoverIndex);
            Object selected = null;
            if (elem.isExpanded()) {
                selected = getSelectedValue();
            }
            elem.toggle();
            if (selected != null && selected != elem) {
                if (!elements.contains(selected)) {
                    setSelectedIndex(hoverIndex);
                }
            }
        }
    }

    /**
     * Brings the row of the event's element up to date: refreshes and repaints it when shown;
     * a whole-element change (no property name) of an element not shown reloads the rows.
     */
    public void handleEvent(ElementEvent event) {
        if (event == null || event.getElement() == null) {
            return;
        }
        // Rows are keyed by element id, so only elements that have a row are refreshed in place.
        TreeNode2 te = (TreeNode2) elementMap.get(event.getElement().getId());
        if (te != null) {
            te.refresh();
            int index = elements.indexOf(te);
            // Checking against the model's size keeps getCellBounds to rows the model reports.
            if (index >= 0 && index < getModel().getSize()) {
                Rectangle r = getCellBounds(index, index);
                if (r != null) {
                    repaint(r);
                }
            }
        } else if (event.getPropertyName() == null) {
            reload();
        }
    }

    public void selectElement(ModelElement2 elem) {
        selectElementWithFlag(elem, true);
    }

    /**
     * Selects the row for elem, or stores elem in pendingSelection if the first load has not
     * finished. PendingSelectTask later applies it with the same flag.
     */
    public void selectElementWithFlag(ModelElement2 elem, boolean flag) {
        keepSelection = flag;
        if (populated) {
            if (elem != null) {
                // Without keepSelection, an element that cannot show sub-diagrams is shown by its
                // parent's row, or by the root row if it has no parent.
                if (!keepSelection && !ModelStructurePanel.canShowSubDiagrams((DiagramElement) elem)) {
                    ParentElement parent = elem.getParent();
                    if (parent != null) {
                        selectElementPath(parent);
                    } else {
                        setSelectedIndex(0);
                    }
                    // If an update is in progress (updateDepth above zero) and the diagram view
                    // lacks the element, the element is also kept pending for PendingSelectTask to
                    // retry.
                    if (!context.getDiagramView().containsElement(elem) && context.updateDepth > 0) {
                        pendingSelection = elem;
                    }
                } else {
                    selectElementPath(elem);
                }
            } else if (!keepSelection) {
                setSelectedIndex(0);
            }
        } else {
            pendingSelection = elem;
        }
    }

    /**
     * Selects elem's row after expanding its chain of parent proxies from the outermost inward.
     * This way each nested row exists by the time it is looked up.
     */
    void selectElementPath(ModelElement2 elem) {
        DiagramElement proxy = elem.getParentProxy();
        if (proxy == null) {
            TreeNode2 te = (TreeNode2) elementMap.get(elem.getId());
            if (te != null) {
                setSelectedValue(te, true);
            }
        } else {
            // The chain holds elem first and then each proxy outward. For example, E inside proxy
            // A inside proxy B gives [E, A, B], walked as B, then A, then E is selected.
            ArrayList chain = new ArrayList(10);
            chain.add(elem);

            do {
                chain.add(proxy);
                proxy = proxy.getParentProxy();
            } while (proxy != null);

            int n = chain.size();
            boolean proceed = true;
            // The walk stops at the first element without a row or at a leaf ancestor. In that
            // case the selection is left unchanged.
            for (int i = n - 1; proceed && i >= 0; i--) {
                DiagramElement elem2 = (DiagramElement) chain.get(i);
                TreeNode2 te = (TreeNode2) elementMap.get(elem2.getId());
                if (te != null) {
                    if (i == 0) {
                        setSelectedValue(te, true);
                    } else if (!te.isLeaf()) {
                        if (!te.isExpanded()) {
                            te.toggle();
                        }
                    } else {
                        proceed = false;
                    }
                } else {
                    proceed = false;
                }
            }
        }
    }


    /**
     * Reloads the label of every mapped node, then has the model refresh so the new labels get
     * painted.
     */
    public void refreshAll() {
        for (Object o : elementMap.keySet()) {
            TreeNode2 te = (TreeNode2) elementMap.get(o);
            te.loadLabel();
        }
        listModel.refreshContents();
    }

    /**
     * Accepts nothing before the list is populated. A slot with a live model element is accepted
     * only if that element is already selected; otherwise it gets selected and false is returned,
     * so a later call can succeed. A slot without a live element is accepted.
     */
    public boolean canDrop(LayoutSlot slot) {
        if (populated) {
            ModelElement2 elem = null;
            DiagramElement slotElem = slot.element;
            if (slotElem != null) {
                elem = slotElem.getMetaModelElement();
            }
            if (elem != null && !elem.isDeleted()) {
                Object v = getSelectedValue();
                Object d = null;
                if (v instanceof TreeNode2) {
                    d = ((TreeNode2) v).getElement();
                }
                if (d instanceof DiagramElement && ElementUtils.isSameElement((DiagramElement) d, elem)) {
                    return true;
                }

                selectElement(elem);
                return false;
            }
            return true;
        }
        return false;
    }

    public void dropOn(LayoutSlot slot) {
        DiagramElement slotElem = slot.element;
        if (slotElem != null) {
            ModelElement2 elem = slotElem.getMetaModelElement();
            if (elem != null) {
                selectElement(elem);
            }
        }
    }

    /**
     * Writes the selected row's diagram element into the slot. The slot is left untouched for the
     * project root or when nothing is selected.
     */
    public void fillDropRequest(LayoutSlot slot) {
        Object v = getSelectedValue();
        if (v instanceof TreeNode2) {
            Object elem = ((TreeNode2) v).getElement();
            if (elem instanceof DiagramElement) {
                slot.element = (DiagramElement) elem;
            }
        }
    }


    /**
     * Row highlighted as a drag target, or -1.
     */
    private int highlightIndex = -1;

    /**
     * One-shot auto-expand timer. Only stopHoverTimer clears it, so after it fires no new timer
     * starts until the highlight moves or the drop ends.
     */
    private Timer hoverTimer = null;

    /**
     * Called as a drag from another component moves over the list. Returns whether the pointer is
     * inside the list.
     */
    public boolean updateHover(MouseEvent e) {
        boolean inside = false;
        int index = -1;
        boolean dropValid = false;
        Component source = e.getComponent();
        Point p = SwingUtilities.convertPoint(source, e.getPoint(), this);

        if (contains(p)) {
            inside = true;
            index = locationToIndex(p);
            // locationToIndex snaps to the nearest row, so the point must also lie inside that
            // row's bounds. A point below the last row gives -1.
            if (index >= 0) {
                Rectangle r = getCellBounds(index, index);
                if (!r.contains(p)) {
                    index = -1;
                }
            }

            if (index >= 0) {
                // A dragged element may drop on a row if canDrop allows its meta element under the
                // row's element. A thumbnail needs canEdit instead. The project root row passes
                // owner as null.
                if (source instanceof ElementHolder3) {
                    ModelElement2 elem = ((ElementHolder3) source).getElement().getMetaModelElement();
                    if (elem != null) {
                        Object d = ((TreeNode2) getListModel().getElementAt(index)).getElement();
                        ModelElement2 owner = null;
                        if (d instanceof DiagramElement) {
                            owner = ((DiagramElement) d).getMetaModelElement();
                        }

                        dropValid = ModelStructurePanel.canDrop(elem, owner);
                    }
                } else if (source instanceof DiagramThumbnail) {
                    Object d = ((TreeNode2) getListModel().getElementAt(index)).getElement();
                    ModelElement2 owner = null;
                    if (d instanceof DiagramElement) {
                        owner = ((DiagramElement) d).getMetaModelElement();
                    }
                    dropValid = ModelStructurePanel.canEdit(((DiagramThumbnail) source).getDiagram(), owner);
                }
            }
        }

        // Drop permission is updated only while the pointer is over the list.
        if (inside) {
            context.getDragImage().setDropAllowed(dropValid);
        }

        // Moving to a new row, or off all rows, repaints and cancels any pending expansion.
        // Staying on a collapsed row starts a 1.5-second timer.
        if (index != highlightIndex) {
            highlightIndex = index;
            repaint();
            stopHoverTimer();
        } else if (highlightIndex >= 0) {
            // expand a collapsed node once the drag has rested on it for a while
            TreeNode2 te = (TreeNode2) getListModel().getElementAt(highlightIndex);
            if (!te.isExpanded() && hoverTimer == null) {
                hoverTimer = new Timer(1500, new HoverExpandListener(this, te));
                hoverTimer.setRepeats(false);
                hoverTimer.start();
            }
        }

        return inside;
    }

    private void stopHoverTimer() {
        if (hoverTimer != null) {
            hoverTimer.stop();
            hoverTimer = null;
        }
    }

    public int getHighlightIndex() {
        return highlightIndex;
    }

    /**
     * Stops the expand timer, and on success re-parents the dragged element, or the thumbnail's
     * diagram, under the highlighted row's element. It always clears the highlight. Returns true
     * only when a move was made.
     */
    public boolean finishDrop(boolean success, Component source) {
        boolean fixed = false;
        stopHoverTimer();
        if (highlightIndex >= 0) {
            if (success) {
                if (source instanceof ElementHolder3) {
                    ModelElement2 elem = ((ElementHolder3) source).getElement().getMetaModelElement();
                    if (elem != null) {
                        TreeNode2 te = (TreeNode2) getListModel().getElementAt(highlightIndex);
                        Object d = te.getElement();
                        ModelElement2 owner = null;
                        if (d instanceof DiagramElement) {
                            owner = ((DiagramElement) d).getMetaModelElement();
                        }

                        Object[] diagrams = new Object[]{elem};
                        if (ModelStructurePanel.subDiagramValidator.validate(context, this.owner, diagrams, owner)) {
                            // The old parent is read before apply changes it, so restoreSelection
                            // can refresh the row the element left.
                            ParentElement primeOwner = elem.getParent();
                            ModelStructurePanel.subDiagramValidator.apply(owner, diagrams, this.owner, this);
                            context.rememberSelection((Selectable) source);
                            fixed = true;
                            restoreSelection(elem.getId(), te, primeOwner);
                        }
                    }
                } else if (source instanceof DiagramThumbnail) {
                    DiagramThumbnail thumbnail = (DiagramThumbnail) source;
                    DiagramElement3 diagram = thumbnail.getDiagram();
                    TreeNode2 te = (TreeNode2) getListModel().getElementAt(highlightIndex);

                    Object d = te.getElement();
                    ModelElement2 owner = null;
                    if (d instanceof DiagramElement) {
                        owner = ((DiagramElement) d).getMetaModelElement();
                    }

                    // The old model element is read before setSubDiagram replaces it, for the same
                    // reason.
                    ModelElement2 oldOwner = diagram.getModelElement();
                    ModelStructurePanel.setSubDiagram(diagram, owner);
                    context.rememberSelection((Selectable) thumbnail);
                    context.updateSelection(true);
                    restoreSelection(diagram.getId(), te, oldOwner);
                    fixed = true;
                }
            }

            highlightIndex = -1;
            repaint();
        }
        return fixed;
    }

    /**
     * Refreshes the rows on both sides of a move. If the refresh changed the selection, it
     * reselects the previously selected key without scrolling.
     */
    public void restoreSelection(String elemId, TreeNode2 te, ModelElement2 owner) {
        Object selectedKey = getSelectedKey();
        TreeNode2 movedNode = (TreeNode2) elementMap.get(elemId);

        TreeNode2 parent;

        if (movedNode != null) {
            parent = movedNode.getParent();
        } else {
            // If the moved element has no row, the old owner's row is looked up by its id. For the
            // root, the Project itself is the key.
            parent = (TreeNode2) elementMap.get(owner != null ? owner.getId() : this.owner);
        }

        if (parent != null) {
            // Expanded keys are saved before the refresh and restored after it, so rebuilding the
            // children keeps open subtrees open.
            parent.saveExpandedKeys();
            parent.refresh();
            parent.restoreExpandedKeys();
        }

        TreeNode2 targetOwner = (TreeNode2) elementMap.get(te.getKey());
        if (targetOwner != null) {
            targetOwner.saveExpandedKeys();
            targetOwner.refresh();
            targetOwner.restoreExpandedKeys();

            // The target is expanded so the moved element shows under it.
            if (!targetOwner.isExpanded()) {
                targetOwner.toggle();
            }

            context.updateSelection(true);
        }

        if (selectedKey != null) {
            Object newSelectedKey = getSelectedKey();
            // A selection that is null after the refresh, or whose key differs by both identity
            // and equals, counts as changed.
            if (newSelectedKey == null || (newSelectedKey != selectedKey && !newSelectedKey.equals(selectedKey))) {
                TreeNode2 elem = (TreeNode2) elementMap.get(selectedKey);
                if (elem != null) {
                    setSelectedValue(elem, false);
                }
            }
        }
    }

    private Object getSelectedKey() {
        Object v = getSelectedValue();
        if (v instanceof TreeNode2) {
            return ((TreeNode2) v).getKey();
        }
        return null;
    }

    private SelectionSnapshot savedSelection = null;

    public SelectionSnapshot getSavedSelection() {
        return savedSelection;
    }

    public void setSavedSelection(SelectionSnapshot savedSelection) {
        this.savedSelection = savedSelection;
    }

    public void saveSelection() {
        savedSelection = createSelectionState();
    }

    /**
     * Scans only the rows now in the list, recording each expanded row's key in row order plus the
     * selected key.
     */
    public SelectionSnapshot createSelectionState() {
        ArrayList keys = new ArrayList(100);
        for (Object o : elements) {
            TreeNode2 te = (TreeNode2) o;
            if (te.isExpanded()) {
                keys.add(te.getKey());
            }
        }
        return new SelectionSnapshot(keys.toArray(), getSelectedKey());
    }

}
