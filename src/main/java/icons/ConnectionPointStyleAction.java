package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ConnectionPointStyleAction extends DiagramAction
{
    ConnectionPointStyleAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new ChangeLabel(owner.diagram, "Connection Point Style", 1));
            changebatch.begin(0);
            // This uses the global undo manager and records only if it is enabled and idle, unlike
            // the batch-based style actions.
            UndoManager undomanager = UndoManager.getCurrent();
            if(undomanager != null && undomanager.isEnabled() && !undomanager.isBusy())
                undomanager.addChange(new SettingChange(owner.diagram, "connectionPointStyle", Integer.TYPE));
            // The point style value is the integer text of the action command.
            owner.diagram.setConnectionPointStyle(Integer.parseInt(actionevent.getActionCommand()));
            changebatch.commit();
        }
    }

    final ConnectorActions owner;
}
