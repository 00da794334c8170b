package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class LineJumpsAction extends DiagramAction
{
    LineJumpsAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new ChangeLabel(owner.diagram, "Line Jumps", 1));
            changebatch.begin(0);
            // The batch's own undo manager is used, and the setting is recorded whenever one is
            // present.
            UndoManager undomanager = changebatch.getUndoManager();
            if(undomanager != null)
                undomanager.addChange(new SettingChange(owner.diagram, "connectorLineJumps", Integer.TYPE));
            // The jump mode arrives as the integer text of the action command.
            owner.diagram.setConnectorLineJumps(Integer.parseInt(actionevent.getActionCommand()));
            changebatch.commit();
        }
    }

    final ConnectorActions owner;
}
