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
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        // With modification refused for a locked diagram, nothing is changed or recorded.
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new ChangeLabel(owner.diagram, "Show Connector Name", 1));
            changebatch.begin(0);
            UndoManager undomanager = UndoManager.getCurrent();
            undomanager.addChange(new SettingChange(owner.diagram, "showConnectorName", Integer.TYPE));
            // Stores 0 when the item is checked and 1 when unchecked, the inverse of the checkbox
            // state.
            owner.diagram.setShowConnectorName(((JCheckBoxMenuItem)actionevent.getSource()).isSelected() ? 0 : 1);
            changebatch.commit();
        }
    }

    final ConnectorActions owner;
}
