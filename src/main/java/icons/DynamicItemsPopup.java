/*
 * Builds a popup with one button per docking pane in items, in array order. Each pane is resolved
 * to a descriptor by the owner. A button shows the localized title of the pane with the icon from
 * its descriptor. Its clicks go to the listener that owner.addTrackedButton returns for the
 * project, key and button.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class DynamicItemsPopup implements PopupPanelCallback {
    /**
     * An empty array yields an empty popup; no placeholder entry is added.
     */
    final DockablePane[] items;
    final ProjectContext2 source;
    final RibbonMenuBuilder owner;

    DynamicItemsPopup(RibbonMenuBuilder owner, DockablePane[] items, ProjectContext2 source){
        super();
        this.owner = owner;
        this.items = items;
        this.source = source;
    }

    @Override
    public JPopupPanel getPopupPanel(JCommandButton commandButton) {
        JCommandPopupMenu popup = RibbonMenuBuilder.createPopupMenu();
        Messages msg = Messages.getInstance();
        MenuPreferences mp = MenuPreferences.getInstance();
        for(DockablePane item : items) {
            PaneDescriptor descriptor = owner.resolvePane(item);
            // A pane is skipped if it has no descriptor, its descriptor is disabled, or its menu
            // path is not allowed. The null test comes first so the fields are read only on a
            // resolved descriptor, and a skipped pane leaves no gap.
            if (descriptor == null || !descriptor.enabled || !mp.isAllowed(descriptor.menuPath)) {
                continue;
            }
            JCommandMenuButton btn = new JCommandMenuButton(msg.get(item.getTitleKey()), descriptor.icon);
            owner.setTooltip(btn, descriptor.key);
            // The owner receives the button and supplies the listener, so the button's behaviour
            // is decided by addTrackedButton rather than here.
            btn.addActionListener(owner.addTrackedButton(source, descriptor.key, btn));
            popup.addMenuButton(btn);
        }
        popup.applyComponentOrientation(commandButton.getComponentOrientation());
        return popup;
    }
}
