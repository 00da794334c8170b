/*
 * A panel holding a scrolling JList of completion items, with a mouse hover row tracked apart from
 * the selection. Key events move the selection with wrap-around or by pages. applySelection writes
 * the chosen element into the edited column through the NameCompletionController, inside a
 * ChangeBatch. The hoverIndex and mousePoint fields are shared package state: the motion and exit
 * listeners write them, and the cell renderer reads hoverIndex.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

class CompletionList extends JPanel {
    JList list;
    private CompletionListModel model;
    private JScrollPane scroll;
    /**
     * -1 means no row is under the mouse.
     */
    int hoverIndex = -1;
    /**
     * The last mouse position in screen coordinates, or null once the mouse has left the list.
     * Screen coordinates keep it valid after the list scrolls.
     */
    Point mousePoint = null;
    private NameCompletionController provider;

    /**
     * Repaints only when the row under the point changes. locationToIndex gives the nearest row,
     * or -1 for an empty list.
     */
    void highlightAt(Point point) {
        int index = list.locationToIndex(point);
        if (index != hoverIndex) {
            hoverIndex = index;
            list.repaint();
        }
    }

    public Object getSelection() {
        return list.getSelectedValue();
    }

    NameCompletionController getProvider() {
        return provider;
    }

    CompletionList(NameCompletionController provider) {
        this.provider = provider;
        setLayout(new BorderLayout());
        // The model, renderer and listeners all get this panel as owner, so they share its
        // hoverIndex, mousePoint and list.
        add(BorderLayout.CENTER, scroll = new JScrollPane(list = new JList(model = new CompletionListModel(this))));
        list.addMouseMotionListener(new CompletionListMotionListener(this));
        list.addMouseListener(new CompletionListExitListener(this));
        list.setCellRenderer(new CompletionCellRenderer(this));
    }

    boolean isSelectionEmpty() {
        return list.getSelectedValue() == null;
    }

    /**
     * Does nothing when there is no selection, or when the context says the selected item is
     * already current. It also returns early if the column already holds the selected element's
     * model element. Changes are made only when the column's owner is editable.
     */
    void applySelection(CompletionPopup popup, ColumnType element, boolean autoTriggered, CompletionContext context) {
        Object drawElement = list.getSelectedValue();
        if (drawElement != null && !context.isCurrent(drawElement, element)) {
            // The selected value must be a ListEntry wrapping a DiagramElement, and the edited
            // element must be a ClassColumn. Otherwise these casts throw.
            DiagramElement pool = (DiagramElement) ((ListEntry) drawElement).getValue();
            ClassColumn ourElement = ((ClassColumn) element);
            ModelElement2 prevContainer = ourElement.getModelElement();
            if (prevContainer == pool.getMetaModelElement()) {
                return;
            }
            if (element.getOwner().isEditable()) {
                ChangeBatch batch = new ChangeBatch();
                if (autoTriggered) {
                    batch.start(0);
                } else {
                    batch.start(0);
                }
                ModelElement2 selElement = pool.getMetaModelElement();
                provider.applyToPresentation(ourElement, prevContainer, selElement, autoTriggered, autoTriggered, true, autoTriggered, false);
                // When the popup opened on its own, an insert command for the previous container
                // is recorded before that container is deleted. Otherwise the popup is closed.
                // Either way, the batch is committed last.
                if (autoTriggered) {
                    UndoManager.getCurrent().record(new ElementInsertCommand(prevContainer, false));
                    provider.deleteElement(prevContainer, null);
                } else {
                    popup.close(element.getOwner());
                }
                batch.commit();
            }
        }
    }

    /**
     * Returns true when the key was used for navigation. The caller can then skip its own handling
     * of the key.
     */
    boolean handleKey(KeyEvent e) {
        boolean handled = false;
        int code = e.getKeyCode();
        // Down Arrow
        if (code == KeyEvent.VK_DOWN) {
            int total = list.getModel().getSize();
            if (total > 0) {
                handled = true;
                int i = list.getSelectedIndex();
                // With nothing selected, both arrow keys select the first row. With one row
                // already selected, the key is reported as handled but nothing moves.
                if (i < 0) {
                    list.setSelectedIndex(0);
                    list.scrollRectToVisible(list.getCellBounds(0, 0));
                    highlightMousePoint();
                } else if (total > 1) {
                    // Wraps around. Example: with 5 rows, Down from row 4 goes to row 0.
                    if (i == total - 1) i = 0; else i++;
                    list.scrollRectToVisible(list.getCellBounds(i, i));
                    list.setSelectedIndex(i);
                    highlightMousePoint();
                }
            }
            // Up Arrow
        } else if (code == KeyEvent.VK_UP) {
            int total = list.getModel().getSize();
            if (total > 0) {
                handled = true;
                int i = list.getSelectedIndex();
                if (i < 0) {
                    list.setSelectedIndex(0);
                    list.scrollRectToVisible(list.getCellBounds(0, 0));
                    highlightMousePoint();
                } else if (total > 1) {
                    // Wraps around. Example: with 5 rows, Up from row 0 goes to row 4.
                    if (i == 0) i = total - 1; else i--;
                    list.setSelectedIndex(i);
                    list.scrollRectToVisible(list.getCellBounds(i, i));
                    highlightMousePoint();
                }
            }
            // Page Down
        } else if (code == KeyEvent.VK_PAGE_DOWN) {
            // Unlike the arrow keys, page keys are reported as handled even when the list is
            // empty.
            handled = true;
            int total = list.getModel().getSize();
            if (total > 0) {
                int i = list.getSelectedIndex();
                if (i < 0) {
                    i = 0;
                }
                // Clamped to the last row. Example: 10 rows, 8 visible, row 3 selected: 3 + 8 =
                // 11, which becomes 9.
                i += list.getVisibleRowCount();
                if (i > total - 1) {
                    i = total - 1;
                }
                list.setSelectedIndex(i);
                list.scrollRectToVisible(list.getCellBounds(i, i));
                highlightMousePoint();
            }
            // Page Up
        } else if (code == KeyEvent.VK_PAGE_UP) {
            handled = true;
            int total = list.getModel().getSize();
            if (total > 0) {
                int i = list.getSelectedIndex();
                if (i < 0) {
                    i = 0;
                }
                // Clamped to row 0. Example: row 3 with 8 visible gives -5, which becomes 0.
                i -= list.getVisibleRowCount();
                if (i < 0) {
                    i = 0;
                }
                list.setSelectedIndex(i);
                list.scrollRectToVisible(list.getCellBounds(i, i));
                highlightMousePoint();
            }
        }
        return handled;
    }

    /**
     * After a keyboard scroll, a different row sits under a mouse that has not moved, so the hover
     * row is worked out again from the stored screen point. The copy keeps the conversion from
     * changing mousePoint.
     */
    private void highlightMousePoint() {
        if (mousePoint != null) {
            Point point = new Point(mousePoint);
            SwingUtilities.convertPointFromScreen(point, list);
            highlightAt(point);
        }
    }

    void setItems(DiagramElement[] items, CompletionContext context) {
        model.setItems(items, context);
        // Clearing the selection keeps an old index from landing on an unrelated new item.
        list.clearSelection();
    }
}
