/*
 * Builds the selection popup with four entries: select all, select all of the same type, invert
 * selection and deselect. Each is enabled by the flag captured in the constructor, and none
 * carries a preference key. The menu is filled on each call and takes the invoking button's
 * orientation before being returned.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class SelectMenuCallback implements PopupPanelCallback {
    
    SelectMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean selectAllEnabled,boolean selectAllSameTypeEnabled,boolean selectInverseEnabled,boolean deselectEnabled) {
    this.host = host;
        this.owner = owner;
        this.selectAllEnabled = selectAllEnabled;
        this.selectAllSameTypeEnabled = selectAllSameTypeEnabled;
        this.selectInverseEnabled = selectInverseEnabled;
        this.deselectEnabled = deselectEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        // The flags are read from final fields, so the enabled state reflects the values at
        // construction, not at the moment the popup is built.
        host.addMenuItem(owner,jcpm,messages,preferences,selectAllEnabled,null,"Select All",new SelectAllIcon(),"c11");
        host.addMenuItem(owner,jcpm,messages,preferences,selectAllSameTypeEnabled,null,"Select All of Same Type",new SelectAllSameTypeIcon(),"c12");
        host.addMenuItem(owner,jcpm,messages,preferences,selectInverseEnabled,null,"Select Inverse",new SelectInverseIcon(),"c48");
        // Deselect is passed a null icon, unlike the three entries above.
        host.addMenuItem(owner,jcpm,messages,preferences,deselectEnabled,null,"Deselect",null,"c13");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean selectAllEnabled;
    final boolean selectAllSameTypeEnabled;
    final boolean selectInverseEnabled;
    final boolean deselectEnabled;
}
