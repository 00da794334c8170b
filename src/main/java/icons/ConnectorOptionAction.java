/*
 * Writes a checkbox menu item's selected state into the application-wide connector option of the
 * shared DiagramSettings; unlike the diagram actions it records no undo step and ignores the
 * diagram lock.
 */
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
    public void performAction(VPAction action, VPContext context, ActionEvent event)
    {
        boolean selected = ((JCheckBoxMenuItem)event.getSource()).isSelected();
        AppContext2.getInstance().getSettings().setConnectorOption(selected);
    }

    final ConnectorActions owner;
}
