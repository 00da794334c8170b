/*
 * Builds a two-entry paste popup whose entries are enabled by the pasteViewEnabled and
 * pasteModelEnabled values fixed at construction. No preference key is passed, and the menu takes
 * the invoking button's orientation before it is returned.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class PasteMenuCallback implements PopupPanelCallback {
    
    PasteMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean pasteViewEnabled,boolean pasteModelEnabled) {
    this.host = host;
        this.owner = owner;
        this.pasteViewEnabled = pasteViewEnabled;
        this.pasteModelEnabled = pasteModelEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        // Both entries are passed to addMenuItem even when their flag is false; what a false flag
        // does to an entry is left to the host.
        host.addMenuItem(owner,jcpm,messages,preferences,pasteViewEnabled,null,"Paste View",new PasteViewIcon(),"c8");
        host.addMenuItem(owner,jcpm,messages,preferences,pasteModelEnabled,null,"Paste Model Element",new PasteModelIcon(),"c9");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean pasteViewEnabled;
    final boolean pasteModelEnabled;
}
