/*
 * Builds the print popup, adding each of its three entries only when the matching constructor flag
 * is true. If all three flags are false, no addMenuItem call is made.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class PrintMenuCallback implements PopupPanelCallback {
    
    /**
     * printEnabled comes before owner in this parameter list, unlike most callbacks here, so
     * positional callers must keep that order.
     */
    PrintMenuCallback(RibbonMenuBuilder host,boolean printEnabled,ProjectContext2 owner,boolean printActiveEnabled,boolean quickPrintEnabled) {
    this.host = host;
        this.printEnabled = printEnabled;
        this.owner = owner;
        this.printActiveEnabled = printActiveEnabled;
        this.quickPrintEnabled = quickPrintEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        // A disabled print entry is left out of the menu instead of being passed a false flag, so
        // each entry that is added passes true.
        if (printEnabled) {
            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Print",new PrintIcon(),"b17");
        }
        if (printActiveEnabled) {
            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Print Active Diagram",new PrintActiveIcon(),"b31");
        }
        if (quickPrintEnabled) {
            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Quick Print...",new QuickPrintIcon(),"b18");
        }
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean printEnabled;
    final boolean printActiveEnabled;
    final boolean quickPrintEnabled;
}
