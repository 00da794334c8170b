package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class LabelOrientationAction extends DiagramAction
{
    LabelOrientationAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new ChangeLabel(owner.diagram, "Label Orientation", 1));
            changebatch.begin(0);
            // The undo manager is taken from the batch; the setting is recorded before it changes
            // when a manager is present.
            UndoManager undomanager = changebatch.getUndoManager();
            if(undomanager != null)
                undomanager.addChange(new SettingChange(owner.diagram, "connectorLabelOrientation", Integer.TYPE));
            // The orientation value is the action command parsed as an integer.
            owner.diagram.setConnectorLabelOrientation(Integer.parseInt(actionevent.getActionCommand()));
            changebatch.commit();
        }
    }

    final ConnectorActions owner;
}
