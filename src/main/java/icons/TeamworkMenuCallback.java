/*
 * Builds the teamwork popup: an optional client entry, five repository operation entries with
 * their own flags, and a logout entry that is always passed true. Separators are conditional. One
 * follows the client entry only when that entry is shown, and one precedes logout only when any of
 * the tag, branch, merge or switch flags is set.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class TeamworkMenuCallback implements PopupPanelCallback {
    
    /**
     * teamworkOpenEnabled sits between host and owner in the parameter list, so positional callers
     * must keep that order.
     */
    TeamworkMenuCallback(RibbonMenuBuilder host,boolean teamworkOpenEnabled,ProjectContext2 owner,boolean tagEnabled, boolean branchEnabled,boolean mergeEnabled,boolean switchEnabled,boolean revertLocalEnabled) {
    this.host = host;
        this.teamworkOpenEnabled = teamworkOpenEnabled;
        this.owner = owner;
        this.tagEnabled = tagEnabled;
        this.branchEnabled = branchEnabled;
        this.mergeEnabled = mergeEnabled;
        this.switchEnabled = switchEnabled;
        this.revertLocalEnabled = revertLocalEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        // The client entry and its separator are added together, so no separator is left at the
        // top when the entry is absent.
        if (teamworkOpenEnabled) {
            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Open Teamwork Client...",new TeamworkClientIcon(),"e18");
            jcpm.addMenuSeparator();
        }
        host.addMenuItem(owner,jcpm,messages,preferences,tagEnabled,null,"Tag...",new TagIcon(),"e51");
        host.addMenuItem(owner,jcpm,messages,preferences,branchEnabled,null,"Branch...",new BranchIcon(),"e52");
        host.addMenuItem(owner,jcpm,messages,preferences,mergeEnabled,null,"Merge...",new MergeIcon(),"e53");
        host.addMenuItem(owner,jcpm,messages,preferences,switchEnabled,null,"Switch...",new SwitchIcon(),"e54");
        host.addMenuItem(owner,jcpm,messages,preferences,revertLocalEnabled,null,"Revert Local",new RevertLocalIcon(),"e50");
        // revertLocalEnabled is not part of this test, so with only revert enabled, Revert Local
        // sits directly above Logout with no separator between them.
        if (tagEnabled || branchEnabled || mergeEnabled || switchEnabled) {
            jcpm.addMenuSeparator();
        }

        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Logout",new LogoutIcon(),"e96");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final boolean teamworkOpenEnabled;
    final ProjectContext2 owner;
    final boolean tagEnabled;
    final boolean branchEnabled;
    final boolean mergeEnabled;
    final boolean switchEnabled;
    final boolean revertLocalEnabled;
}
