/*
 * Applies a click on the Show Constraints check box. For a block element it opens a ChangeBatch
 * holding an UndoableLayout entry and records the showBlockConstraints setting with the current
 * UndoManager. It then sets the constraints flag to the check box's new selection and commits.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowBlockConstraintsAction extends PluginAction {
    final BlockMenuListener blockMenuListener;

    ShowBlockConstraintsAction(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // Other methods.
    // 
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent e) {
        // Clicks do nothing for elements that BlockTypes.isBlock rejects, so the cast to
        // BlockElement below runs only after that check.
        if (BlockTypes.isBlock(blockMenuListener.compartmentMenu.element)) {
            ChangeBatch changeBatch = new ChangeBatch();
            changeBatch.add(new UndoableLayout(blockMenuListener.compartmentMenu.element, "Show Block Constraints", 1));
            changeBatch.setLevel(0);
            UndoManager.getCurrent().record(new SettingChange(blockMenuListener.compartmentMenu.element, "showBlockConstraints",
                boolean.class));
            ((BlockElement) blockMenuListener.compartmentMenu.element).setConstraints(((JCheckBoxMenuItem) e.getSource()).
                isSelected());
            changeBatch.commit();
        }
    }
}
