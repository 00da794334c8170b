/*
 * Toggles whether the diagram shows constraints from a checkbox menu item, provided the diagram
 * allows modification while locked. The flag drives both an UndoableLayout edit in a ChangeBatch
 * and the setShowConstraints call made between begin and commit.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ConstraintsAction extends DiagramAction
{
    ConstraintsAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if (owner.diagram.isAllowModifyForLocked()) {
        	boolean selected;
        	Object source = event.getSource();
        	selected = ((JCheckBoxMenuItem)source).isSelected();

            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new UndoableLayout(owner.diagram, "Constraints", 2, 3, selected));
            batch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            // True only for a present, enabled and idle manager; when false, the constraints flag
            // is still set but no SettingChange is added.
            boolean undoable = undoManager != null && undoManager.isEnabled() 
            								&& !undoManager.isBusy(); 
            if (undoable) undoManager.addChange(new SettingChange(owner.diagram, "showConstraints", Boolean.TYPE));
            owner.diagram.setShowConstraints(selected);
            batch.commit();
        }        
    }
    
    final ConnectorActions owner;
}
