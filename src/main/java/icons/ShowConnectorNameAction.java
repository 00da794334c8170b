/*
 * Sets the diagram's show-connector-name value from a checkbox menu item inside a ChangeBatch with
 * a ChangeLabel edit, and only when the diagram allows modification while locked.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ShowConnectorNameAction extends DiagramAction
{
    ShowConnectorNameAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Show Connector Name", 1));
            batch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            undoManager.addChange(new SettingChange(owner.diagram, "showConnectorName", Integer.TYPE));
            // Checked stores 0 and unchecked stores 1, so the stored int is the reverse of the
            // checkbox state; the property is recorded as an int, not a boolean.
            owner.diagram.setShowConnectorName(((JCheckBoxMenuItem)event.getSource()).isSelected() ? 0 : 1);
            batch.commit();
        }
    }

    final ConnectorActions owner;
}
