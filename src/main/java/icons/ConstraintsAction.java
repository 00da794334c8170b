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
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        // With modification refused for a locked diagram, no batch is opened and the diagram keeps
        // its old value.
        if (owner.diagram.isAllowModifyForLocked()) {
        	boolean flag;
        	Object s = actionevent.getSource();
        	flag = ((JCheckBoxMenuItem)s).isSelected();

            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new UndoableLayout(owner.diagram, "Constraints", 2, 3, flag));
            changebatch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            // Undo recording needs a present, enabled and idle manager; the setting is still
            // changed without it.
            boolean undoable = undoManager != null && undoManager.isEnabled() 
            								&& !undoManager.isBusy(); 
            // This is recorded before setShowConstraints so it is captured while the batch is
            // open.
            if (undoable) undoManager.addChange(new SettingChange(owner.diagram, "showConstraints", Boolean.TYPE));
            owner.diagram.setShowConstraints(flag);
            changebatch.commit();
        }        
    }
    
    final ConnectorActions owner;
}
