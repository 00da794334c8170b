/*
 * Sets the diagram's connector label orientation from the integer action command, inside a
 * ChangeBatch with a ChangeLabel edit, and only when the diagram allows modification while locked.
 */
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
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Label Orientation", 1));
            batch.begin(0);
            // The batch supplies the manager; a null result skips the SettingChange, but the
            // orientation is still applied.
            UndoManager undoManager = batch.getUndoManager();
            if(undoManager != null)
                undoManager.addChange(new SettingChange(owner.diagram, "connectorLabelOrientation", Integer.TYPE));
            owner.diagram.setConnectorLabelOrientation(Integer.parseInt(event.getActionCommand()));
            batch.commit();
        }
    }

    final ConnectorActions owner;
}
