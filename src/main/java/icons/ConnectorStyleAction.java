/*
 * Applies the integer action command as the diagram's connector style inside a ChangeBatch with a
 * ChangeLabel edit, and skips everything when the diagram refuses modification while locked.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class ConnectorStyleAction extends DiagramAction
{
    ConnectorStyleAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
    	if (owner.diagram.isAllowModifyForLocked()) {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Connector Style", 1));
            batch.begin(0);
            // The manager comes from the batch rather than UndoManager.getCurrent, and only a null
            // test guards the SettingChange.
            UndoManager undoManager = batch.getUndoManager();
            if (undoManager != null)
                undoManager.addChange(new SettingChange(owner.diagram, "connectorStyle", Integer.TYPE));
            owner.diagram.setConnectorStyle(Integer.parseInt(event.getActionCommand()));
            batch.commit();       
        }
    }
    
    final ConnectorActions owner;
}
