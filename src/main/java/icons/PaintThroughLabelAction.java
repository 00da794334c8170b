package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class PaintThroughLabelAction extends DiagramAction
{
    PaintThroughLabelAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        // The whole change is skipped if the diagram does not allow modification while locked.
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch changebatch = new ChangeBatch();
            changebatch.addEdit(new ChangeLabel(owner.diagram, "Paint Connector Through Label", 1));
            changebatch.begin(0);
            UndoManager undomanager = UndoManager.getCurrent();
            undomanager.addChange(new SettingChange(owner.diagram, "paintConnectorThroughLabel", Integer.TYPE));
            // Checked maps to 0 and unchecked to 1, so the stored value runs opposite to the
            // checkbox.
            owner.diagram.setPaintConnectorThroughLabel(((JCheckBoxMenuItem)actionevent.getSource()).isSelected() ? 0 : 1);
            changebatch.commit();
        }
    }

    final ConnectorActions owner;
}
