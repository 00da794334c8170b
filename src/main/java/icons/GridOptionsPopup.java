/*
 * Builds a popup with Show Grid and Snap to Grid entries. Each is passed to
 * owner.addToggleMenuItem with its flag fixed at construction, no icon and its key, "d3" or "d4".
 * It is rebuilt on every opening.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class GridOptionsPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    final boolean showGrid;
    final boolean snapToGrid;
    final RibbonMenuBuilder owner;

    GridOptionsPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean showGrid,
        boolean snapToGrid){
        super();
        this.owner = owner;
        this.source = source;
        this.showGrid = showGrid;
        this.snapToGrid = snapToGrid;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // These are toggle entries, so addToggleMenuItem is used in place of addMenuItem, and null
        // is passed for the icon argument.
        owner.addToggleMenuItem(source, popup, msg, mp, showGrid, null, "Show Grid", null, "d3");
        owner.addToggleMenuItem(source, popup, msg, mp, snapToGrid, null, "Snap to Grid", null, "d4");
        // Applied after both toggles are added so that they also take the orientation.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
