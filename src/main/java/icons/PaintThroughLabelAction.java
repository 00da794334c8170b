/*
 * Sets the diagram's paint-connector-through-label value from a checkbox menu item, inside a
 * ChangeBatch with a ChangeLabel edit, when the diagram allows modification while locked.
 */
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
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        if(owner.diagram.isAllowModifyForLocked())
        {
            ChangeBatch batch = new ChangeBatch();
            batch.addEdit(new ChangeLabel(owner.diagram, "Paint Connector Through Label", 1));
            batch.begin(0);
            UndoManager undoManager = UndoManager.getCurrent();
            undoManager.addChange(new SettingChange(owner.diagram, "paintConnectorThroughLabel", Integer.TYPE));
            // The mapping is inverted: checked stores 0 and unchecked stores 1, and the property
            // is recorded as an int.
            owner.diagram.setPaintConnectorThroughLabel(((JCheckBoxMenuItem)event.getSource()).isSelected() ? 0 : 1);
            batch.commit();
        }
    }

    final ConnectorActions owner;
}
