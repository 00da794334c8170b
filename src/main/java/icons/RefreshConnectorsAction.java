/*
 * Rebuilds the connector layout of the owner diagram through ConnectorActions.rebuildLayout, but
 * only when the diagram allows modification while locked; no batch or undo step is built here.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class RefreshConnectorsAction extends DiagramAction
{
    RefreshConnectorsAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if (owner.diagram.isAllowModifyForLocked())
            ConnectorActions.rebuildLayout(this.owner);       
    }
    
    final ConnectorActions owner;
}
