package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class LineJumpsSizeAction extends DiagramAction
{
    LineJumpsSizeAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new ChangeLabel(owner.diagram, "Line Jumps Size", 1));
            changebatch.begin(0);
            // Recording goes through the batch's undo manager, before the setter, only if that
            // manager exists.
            UndoManager undomanager = changebatch.getUndoManager();
            if(undomanager != null)
                undomanager.addChange(new SettingChange(owner.diagram, "connectorLineJumpsSize", Integer.TYPE));
            // The size is parsed from the action command; non-numeric text throws
            // NumberFormatException.
            owner.diagram.setConnectorLineJumpsSize(Integer.parseInt(actionevent.getActionCommand()));
            changebatch.commit();
        }
    }

    final ConnectorActions owner;
}
