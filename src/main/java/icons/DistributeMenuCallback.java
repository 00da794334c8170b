/*
 * Builds the distribute popup with four groups split by separators. The first group distributes
 * horizontally and vertically, the next two by left, center and right edges and by top, center and
 * bottom edges, and the last opens a dialog. Every entry passes true as its enabled flag and null
 * as its preference key. The menu's content therefore depends only on the host and owner captured
 * in the constructor.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class DistributeMenuCallback implements PopupPanelCallback {
    
    DistributeMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner) {
    this.host = host;
        this.owner = owner;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Horizontally",new BarsIconHorizontal(),"c24");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Vertically",new BarsIconVertical(),"c25");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"By Left Edges",new LeftEdgesIcon(),"c26");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"By Horizontal Centers",new HorizontalCentersIcon(),"c27");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"By Right Edges",new RightEdgesIcon(),"c28");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"By Top Edges",new TopEdgesIcon(),"c29");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"By Vertical Centers",new VerticalCentersIcon(),"c30");
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"By Bottom Edges",new BottomEdgesIcon(),"c31");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Distribute Shapes...",new DistributeIcon(),"c32");
        result = jcpm;
        // Orientation is applied after the last item, so the button's left-to-right or
        // right-to-left setting reaches every item already in the menu.
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
}
