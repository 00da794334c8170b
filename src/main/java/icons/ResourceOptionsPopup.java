/*
 * Builds a popup with four toggle entries: resources, group resources, extra resources and generic
 * resources only. Each is passed to owner.addToggleMenuItem with its flag fixed at construction,
 * no icon and its key: "d5", "d18", "d6" and "d19" respectively. The popup is rebuilt on every
 * opening.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ResourceOptionsPopup implements PopupPanelCallback {
    final ProjectContext2 source;
    /**
     * Each flag is handed unchanged to addToggleMenuItem for the matching entry; the four are
     * independent.
     */
    final boolean showResources;
    final boolean showGroupResources;
    final boolean showExtraResources;
    final boolean showGenericOnly;
    final RibbonMenuBuilder owner;

    ResourceOptionsPopup(
        RibbonMenuBuilder owner,
        ProjectContext2 source,
        boolean showResources,
        boolean showGroupResources,
        boolean showExtraResources,
        boolean showGenericOnly){
        super();
        this.owner = owner;
        this.source = source;
        this.showResources = showResources;
        this.showGroupResources = showGroupResources;
        this.showExtraResources = showExtraResources;
        this.showGenericOnly = showGenericOnly;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        // Menu order follows call order, which differs from the order of the keys.
        owner.addToggleMenuItem(source, popup, msg, mp, showResources, null, "Resources", null, "d5");
        owner.addToggleMenuItem(source, popup, msg, mp, showGroupResources, null, "Group Resources", null, "d18");
        owner.addToggleMenuItem(source, popup, msg, mp, showExtraResources, null, "Extra Resources", null, "d6");
        owner.addToggleMenuItem(source, popup, msg, mp, showGenericOnly, null, "Generic Resources Only", null, "d19");
        // Applied once all four toggles exist so that they also take the orientation.
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
