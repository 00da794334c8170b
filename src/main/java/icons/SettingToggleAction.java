/*
 * Copies a checkbox menu item's selected state into the application-wide toggle option of
 * DiagramSettings, with no lock check and no undo record.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

class SettingToggleAction extends DiagramAction
{
    SettingToggleAction(ConnectorActions owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void performAction(VPAction action, VPContext context, ActionEvent e)
    {
        boolean selected = ((JCheckBoxMenuItem)e.getSource()).isSelected();
        AppContext2.getInstance().getSettings().setToggleOption(selected);
    }
    
    final ConnectorActions owner;
}
