/*
 * Sets the diagram's connection point style to the integer in the menu item's action command,
 * within a ChangeBatch carrying a ChangeLabel edit, and only when the diagram allows modification
 * while locked.
 */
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
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Connection Point Style", 1));
            batch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            if(undoManager != null && undoManager.isEnabled() && !undoManager.isBusy())
                undoManager.addChange(new SettingChange(owner.diagram, "connectionPointStyle", Integer.TYPE));
            // A non-numeric action command makes parseInt throw after begin, so commit is not
            // reached.
            owner.diagram.setConnectionPointStyle(Integer.parseInt(event.getActionCommand()));
            batch.commit();
        }
    }

    final ConnectorActions owner;
}
