/*
 * Builds the alignment and sizing popup for a ribbon command button each time the popup is
 * requested. getPopupPanel makes a menu through RibbonMenuBuilder.createPopupMenu and reads the
 * Messages and MenuPreferences instances. It then hands each entry to the host RibbonMenuBuilder
 * together with the owner context, so item construction lives in addMenuItem. Every entry here is
 * passed an enabled flag of true and no preference key. Separators split edge alignment,
 * centering, size matching and the dialog entry.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

/**
 * Holds only the builder and context given at construction, and neither changes afterwards.
 */
class AlignMenuCallback implements PopupPanelCallback {
    
    AlignMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner) {
    this.host = host;
        this.owner = owner;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        // Arguments to addMenuItem, in order: owner context, target menu, message and preference
        // sources, enabled flag, optional preference key (null throughout this menu), label, icon
        // and an action code.
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Top",new ArrowsBarsIcon(),"c15");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Bottom",new DownArrowIcon(),"c16");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Left",new LeftArrowIcon(),"c17");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Right",new RightArrowIcon(),"c18");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Horizontal Center",new BarsIcon(),"c19");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Vertical Center",new BarChartIcon(),"c20");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Width (Follow Smallest)",new SameWidthSmallestIcon(),"c51");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Width",new SameWidthIcon(),"c21");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Width (Follow Largest)",new SameWidthLargestIcon(),"c52");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Height (Follow Smallest)",new SameHeightSmallestIcon(),"c53");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Height",new SameHeightIcon(),"c22");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Height (Follow Largest)",new SameHeightLargestIcon(),"c54");
        // One SameSizeIcon instance is shared by the three combined width-and-height entries
        // instead of one instance per entry.
        SameSizeIcon sameSizeIcon = new SameSizeIcon();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Width and Height (Follow Smallest)",sameSizeIcon,"c55");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Width and Height",sameSizeIcon,"c40");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Same Width and Height (Follow Largest)",sameSizeIcon,"c56");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Align Shapes...",new PageLayoutIcon(),"c23");
        result = jcpm;
        // Orientation is applied after the last item is added, because applyComponentOrientation
        // sets it on the menu and on the children it holds at that moment; items added after this
        // call would not be updated.
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
}
