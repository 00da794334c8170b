/*
 * Mirrors the checkbox state into the diagram's show-allocated-to setting when the diagram accepts
 * changes while locked, wrapping the change in a ChangeBatch with an UndoableLayout edit labelled
 * "Allocated To".
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class AllocatedToAction extends DiagramAction
{
    AllocatedToAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
    	if (owner.diagram.isAllowModifyForLocked()) {
    		// Read once up front because the same value feeds both the UndoableLayout edit and the
    		// setter.
    		boolean selected = ((JCheckBoxMenuItem)event.getSource()).isSelected();
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new UndoableLayout(owner.diagram, "Allocated To", 2, 3, selected));
            batch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            // Without a usable manager the setting still changes, but no SettingChange is
            // registered for it.
            if(undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
                undoManager.addChange(new SettingChange(owner.diagram, "showAllocatedTo", Boolean.TYPE));
            owner.diagram.setShowAllocatedTo(selected);
            batch.commit();	
        }
    }
    
    final ConnectorActions owner;
}
