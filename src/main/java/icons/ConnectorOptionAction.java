package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class ConnectorOptionAction extends DiagramAction
{
    ConnectorOptionAction(ConnectorActions owner)
    {
        this.owner = owner;
    }

    @Override
    public void performAction(VPAction vpaction, VPContext vpcontext, ActionEvent actionevent)
    {
        boolean flag = ((JCheckBoxMenuItem)actionevent.getSource()).isSelected();
        // This is an application-wide setting, so no lock check, change batch or undo record
        // applies.
        AppContext2.getInstance().getSettings().setConnectorOption(flag);
    }

    final ConnectorActions owner;
}
