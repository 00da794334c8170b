/*
 * Builds a two-entry popup: a plain entry added through host.addMenuItem and a toggle entry added
 * through host.addToggleMenuItem. Each is enabled by its constructor flag and carries no
 * preference key. The menu is filled on each call and given the invoking button's component
 * orientation.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class PostManiaMenuCallback implements PopupPanelCallback {
    
    PostManiaMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean postManiaEnabled,boolean postManiaTopicPaneEnabled) {
        this.host = host;
        this.owner = owner;
        this.postManiaEnabled = postManiaEnabled;
        this.postManiaTopicPaneEnabled = postManiaTopicPaneEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        host.addMenuItem(owner,jcpm,messages,preferences,postManiaEnabled,null,"PostMania",new PostManiaIcon(),"e85");
        // This is the only call in these menus that goes through addToggleMenuItem; it takes the
        // same argument layout as addMenuItem.
        host.addToggleMenuItem(owner,jcpm,messages,preferences,postManiaTopicPaneEnabled,null,"PostMania Topic Pane",new PostManiaTopicPaneIcon(),"e87");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean postManiaEnabled;
    final boolean postManiaTopicPaneEnabled;
}
