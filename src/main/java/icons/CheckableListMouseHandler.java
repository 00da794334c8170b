package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/* This handles mouse events on the checkable list including the
   handling of popup menus and the turning on and off of the checkbox
*/
class CheckableListMouseHandler extends MouseAdapter {
    final CheckableList list;

    CheckableListMouseHandler(CheckableList list) {
        this.list = list;
    }

    /**
     * A popup trigger ends handling here, so a right-click never toggles a checkbox.
     */
    public void mousePressed(MouseEvent event) {
        // check to see if we should be displaying a popup menu - return
        // if we did and we handled the event otherwise pass it through to
        // turn on and off the lines
        if (list.showPopupMenu(event)) return;
        // if it wasn't the pop-up menu then check to see if the user clicked
        // in the actual check box or somewhere else - if they clicked on
        // the check box then toggle the selected item
        Object selected = list.getSelectedValue();
        // Toggles the currently selected value, and only when x lies within the renderer's
        // checkbox width.
        if (selected != null) {
            CheckableCellRenderer cellRenderer = (CheckableCellRenderer) list.getCellRenderer();
            if (event.getX() < cellRenderer.getCheckBoxWidth()) {
                list.setItemChecked(selected, !list.isItemChecked(selected));
                list.repaint();
            }
        }
    }

    public void mouseReleased(MouseEvent event) {
        // Handles the popup on release for platforms that trigger it there.
        list.showPopupMenu(event);
    }
}
