/*
 * Shows cards in a horizontally wrapping grid of fixed 130-pixel cells. Selection skips fixed
 * cards, and presses on selected cells are deferred. Draggable lists also get drag-to-reorder,
 * which reports drops through onDrop.
 */
package icons;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class CardList extends JList {
    public CardList(boolean draggable) {
        super(new DefaultListModel());
        setSelectionModel(new LockedSelectionModel(this));
        setDragEnabled(true);
        setTransferHandler(new CardTransferHandler(this));
        // Must come before ListDragController so that the controller's listener is not wrapped.
        new PressDeferrer(this);
        setLayoutOrientation(2);
        setVisibleRowCount(0);
        setCellRenderer(new CardRenderer());
        setBorder(new EmptyBorder(10, 10, 10, 10));
        setFixedCellWidth(130);
        setFixedCellHeight(130);
        setBackground(UIManager.getColor("Panel.background"));
    if (draggable) {
        new ListDragController(this);
    }
    }

    protected void onDrop(int index) {
    }
}
