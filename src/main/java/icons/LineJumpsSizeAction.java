/*
 * Sets the diagram's connector line jump size to the action command's integer within a ChangeBatch
 * carrying a ChangeLabel edit, and does nothing when the diagram forbids modification while
 * locked.
 */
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
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Line Jumps Size", 1));
            batch.begin(0);
            // Only a null test guards recording here; the size setter runs between begin and
            // commit in either case.
            UndoManager undoManager = batch.getUndoManager();
            if(undoManager != null)
                undoManager.addChange(new SettingChange(owner.diagram, "connectorLineJumpsSize", Integer.TYPE));
            owner.diagram.setConnectorLineJumpsSize(Integer.parseInt(event.getActionCommand()));
            batch.commit();
        }
    }

    final ConnectorActions owner;
}
