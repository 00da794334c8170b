/*
 * Applies the integer action command as the diagram's connector line jump mode, recorded as a
 * ChangeLabel edit in a ChangeBatch, when the diagram allows modification while locked.
 */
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
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Line Jumps", 1));
            batch.begin(0);
            UndoManager undoManager = batch.getUndoManager();
            if(undoManager != null)
                undoManager.addChange(new SettingChange(owner.diagram, "connectorLineJumps", Integer.TYPE));
            // parseInt throws on a non-numeric command, which leaves the batch begun but not
            // committed.
            owner.diagram.setConnectorLineJumps(Integer.parseInt(event.getActionCommand()));
            batch.commit();
        }
    }

    final ConnectorActions owner;
}
