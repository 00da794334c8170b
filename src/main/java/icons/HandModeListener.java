/*
 * Turns the controller's hand mode on or off to match the hand button's selected state after each
 * click.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandModeListener implements ActionListener
{
    final DiagramToolBar owner;
    
    HandModeListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
    	ToolButton handButton = (ToolButton)e.getSource();
        if (handButton.isSelected())
        {
            owner.controller.enableHandMode();
        }
        else
        {
            owner.controller.disableHandMode();
        }
    }
}
