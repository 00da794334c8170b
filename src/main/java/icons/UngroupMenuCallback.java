/*
 * Builds a two-entry ungroup popup whose enabled states come from the ungroupEnabled and
 * ungroupAllEnabled values captured at construction. Neither entry passes a preference key, and
 * the menu takes the invoking button's orientation before it is returned.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class UngroupMenuCallback implements PopupPanelCallback {
    
    UngroupMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean ungroupEnabled,boolean ungroupAllEnabled) {
    this.host = host;
        this.owner = owner;
        this.ungroupEnabled = ungroupEnabled;
        this.ungroupAllEnabled = ungroupAllEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        host.addMenuItem(owner,jcpm,messages,preferences,ungroupEnabled,null,"Ungroup",new UngroupIcon(),"c38");
        // The second entry is given a null icon, so only the first carries an icon.
        host.addMenuItem(owner,jcpm,messages,preferences,ungroupAllEnabled,null,"Ungroup All",null,"c47");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean ungroupEnabled;
    final boolean ungroupAllEnabled;
}
