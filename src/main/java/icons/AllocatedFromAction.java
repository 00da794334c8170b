package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class AllocatedFromAction extends DiagramAction
{
    AllocatedFromAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        // Nothing happens when the diagram does not allow modification while locked, so the
        // checkbox state then differs from the diagram.
        if(owner.diagram.isAllowModifyForLocked())
        {
            boolean flag = ((JCheckBoxMenuItem)actionevent.getSource()).isSelected();
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new UndoableLayout(owner.diagram, "Allocated From", 2, 3, flag));
            changebatch.begin(0);
            UndoManager undomanager = UndoManager.getCurrent();
            // Recording comes after begin and before the setter, and only when an undo manager
            // exists, is enabled and not busy.
            if(undomanager != null && undomanager.isEnabled() && !undomanager.isBusy())
                undomanager.addChange(new SettingChange(owner.diagram, "showAllocatedFrom", Boolean.TYPE));
            owner.diagram.setShowAllocatedFrom(flag);
            changebatch.commit();
        }
    }
    
    final ConnectorActions owner;
}
