/*
 * Fills the Wrap Compartment Text submenu the first time it opens, adding three radio items:
 * Follow Workspace, Yes and No. The block's CompartmentMenu builds each item from the element's
 * current wrap value. All three items share one WrapCompartmentTextAction, which applies the
 * chosen value.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class WrapCompartmentTextMenuListener implements MenuListener {
    WrapCompartmentTextMenuListener(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }
    //
    // MenuListener interface.
    //
    public void menuSelected(MenuEvent e) {
        JMenu subMenu = (JMenu) e.getSource();
        // Removing the listener first keeps later openings from adding three more items.
        subMenu.removeMenuListener(this);
        
        final String yes = "Yes";
        final String no = "No";
        
        Messages messages = Messages.getInstance();
        // Read once, when the submenu is first filled, and passed to every item.
        int wrapCompartmentText = ((BlockElement) blockMenuListener.compartmentMenu.element).getWrapCompartmentText();
        // One action instance is shared by all three items.
        WrapCompartmentTextAction action = new WrapCompartmentTextAction(this);
        // 0 = follow workspace, 1 = yes, 2 = no.
        JRadioButtonMenuItem wrapRadioItem =
            blockMenuListener.compartmentMenu.createRadioItem(wrapCompartmentText,
            0,
            new StringBuffer(messages.getText("Follow Workspace")).append(" (").append(
            messages.getText(AppSettingsRegistry.getInstance().getWorkspaceSettings().isWrapText() ? yes : no)).
            append(')').toString(), null, action, "blockWrapCompartmentText",
            "BlockWrapCompartmentTextFollowWorkspace");
        // The Follow Workspace label shows the workspace's current wrap setting in parentheses,
        // with both parts translated; for example, it reads Follow Workspace (Yes) when workspace
        // text wrapping is on.
        subMenu.add(wrapRadioItem);
        wrapRadioItem = blockMenuListener.compartmentMenu.createRadioItem(wrapCompartmentText,
            1, yes, null, action, "blockWrapCompartmentText",
            "BlockWrapCompartmentTextYes");
        subMenu.add(wrapRadioItem);
        wrapRadioItem = blockMenuListener.compartmentMenu.createRadioItem(wrapCompartmentText,
            2, no, null, action, "blockWrapCompartmentText",
            "BlockWrapCompartmentTextNo");
        subMenu.add(wrapRadioItem);
    }
    
    public void menuDeselected(MenuEvent e) {
    }
    
    public void menuCanceled(MenuEvent e) {
    }
    //
    // Fields.
    //
    final BlockMenuListener blockMenuListener;
}
