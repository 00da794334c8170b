package icons;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.ListModel;

public abstract class CheckableList extends JList {

    public CheckableList() {
        setCellRenderer(new CheckableCellRenderer(this));
        addMouseListener(new CheckableListMouseHandler(this));
    }

    boolean showPopupMenu(MouseEvent event) {
        // Returning false lets the mouse handler go on to toggle the checkbox. Both press and
        // release call this, because platforms differ on which one is the popup trigger.
        if (!event.isPopupTrigger()) return false;

        // otherwise we need to display a little menu over the item
        // we right clicked on

        JList list = this;
        // A right-click selects the row under the pointer unless that row is already selected.
        // This keeps an existing multiple selection.
        int row = list.locationToIndex(event.getPoint());
        if (!list.isSelectedIndex(row))
            list.setSelectedIndex(row);
        // if the click didn't occur on a valid item then
        // don't display the menu
        if (list.getSelectedIndex() == -1) return true;

        // Returns true even when no menu is shown, so the event counts as handled.
        JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(MenuFactory.create("Select", new SelectAllAction2(this, list)));
        popupMenu.add(MenuFactory.create("Deselect", new DeselectAction(this, list)));
        popupMenu.add(MenuFactory.create("Select All", new SelectAllItemsAction(this)));
        popupMenu.add(MenuFactory.create("Deselect All", new DeselectAllItemsAction(this)));
        popupMenu.add(MenuFactory.create("Select Inverse", new InverseSelectAction(this)));
        popupMenu.show(list, event.getX(), event.getY());
        return true;
    }

    // these are the methods that need to be implemented by a subclass
    // to deal with when they want to treat an item as being checked
    // or unchecked.
    protected abstract boolean isItemChecked(Object item);

    protected abstract void setItemChecked(Object item, boolean checked);

    // we support a method to allow us to deal with setting multiple
    // items check status
    protected void setItemsChecked(Object[] items, boolean checked) {
        // null items changes nothing, but the list is still repainted.
        if (items != null) {
            for (Object item : items)
                setItemChecked(item, checked);
        }
        repaint();
    }

    // this allows a subclass to convert an entry of the model
    // in to the value it represents
    protected Object getItemValue(Object item) {
        return item;
    }

    // allows the implementing client to supply an icon to be used
    // in the checkbox list
    protected Icon getItemIcon(Object item) {
        return null;
    }

    // collects all entries of the model in to an array, or null
    // if the model is empty
    final Object[] getAllItems() {
        // The model's order is kept in the array.
        ListModel model = getModel();
        int size = model.getSize();
        Object[] items = null;
        if (size > 0) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < size; i++)
                list.add(model.getElementAt(i));
            items = list.toArray();
        }
        return items;
    }
}
