/*
 * Handles a click on one of the Wrap Compartment Text radio items. When the menu supports one of
 * the three listed SysML block kinds, it opens a ChangeBatch with an UndoableLayout entry and
 * records the blockWrapCompartmentText setting. It then stores the integer carried by the action
 * command on the element and commits.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class WrapCompartmentTextAction extends PluginAction {
    final WrapCompartmentTextMenuListener wrapCompartmentTextMenuListener;

    WrapCompartmentTextAction(WrapCompartmentTextMenuListener wrapCompartmentTextMenuListener) {
        this.wrapCompartmentTextMenuListener = wrapCompartmentTextMenuListener;
    }

    //
    // Other methods.
    // 
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent e) {
        // For any other element the click is ignored and no batch is created.
        if (wrapCompartmentTextMenuListener.blockMenuListener.compartmentMenu.supportsAny(new String[] { "SysMLBlock",
            "SysMLActivityBlock", "SysMLConstraintBlock" })) {
            ChangeBatch changeBatch = new ChangeBatch();
            changeBatch.add(new UndoableLayout(wrapCompartmentTextMenuListener.blockMenuListener.compartmentMenu.element,
                "Wrap Compartment Text", 1));
            changeBatch.setLevel(0);
            UndoManager.getCurrent().record(new SettingChange(
                wrapCompartmentTextMenuListener.blockMenuListener.compartmentMenu.element, "blockWrapCompartmentText", int.class));
            // The action command carries the selected wrap value.
            ((BlockElement) wrapCompartmentTextMenuListener.blockMenuListener.compartmentMenu.element).setWrapCompartmentText(Integer.parseInt(e.getActionCommand()));
            // Reached only if Integer.parseInt above accepted the action command; a non-numeric
            // command throws before this line.
            changeBatch.commit();
        }
    }
}
