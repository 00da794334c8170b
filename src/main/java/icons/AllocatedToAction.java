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
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
    	// Skipped entirely when the diagram does not allow modification while locked; the menu
    	// checkmark is not reverted.
    	if (owner.diagram.isAllowModifyForLocked()) {
    		boolean flag = ((JCheckBoxMenuItem)actionevent.getSource()).isSelected();
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new UndoableLayout(owner.diagram, "Allocated To", 2, 3, flag));
            changebatch.begin(0);
            UndoManager undomanager = UndoManager.getCurrent();
            // The setting is recorded inside the open batch before the setter runs, but only with
            // an enabled, idle undo manager.
            if(undomanager != null && undomanager.isEnabled() && !undomanager.isBusy())
                undomanager.addChange(new SettingChange(owner.diagram, "showAllocatedTo", Boolean.TYPE));
            owner.diagram.setShowAllocatedTo(flag);
            changebatch.commit();	
        }
    }
    
    final ConnectorActions owner;
}
