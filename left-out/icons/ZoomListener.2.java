/*
 * Applies a checkbox menu item's numeric action command to the owner diagram's option flags, but
 * only when LockCheck.canModify permits changing the diagram; no undo step is recorded.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

class ZoomListener implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (LockCheck.canModify(owner.diagram))
        {
            // Adds the item's value when checked, subtracts it when unchecked
            int i = 1;
            Object source = e.getSource();
            if (!((JCheckBoxMenuItem) source).isSelected())
                i = -1;
            // Example: flags 1 with command "4" become 5 when checked, and 5 goes back to 1 when
            // unchecked.
            owner.diagram.setOptionFlags(owner.diagram.getOptionFlags()
                    + i * Integer.parseInt(e.getActionCommand()));
        }
    }

    ZoomListener(ConnectorActions connectoractions)
    {
        owner = connectoractions;
    }

    final ConnectorActions owner;
}
