/*
 * Copies the indicator button's selected state into the controller's diagram settings each time
 * the button fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndicatorActionListener implements ActionListener
{
    final DiagramToolBar owner;
    
    IndicatorActionListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        final boolean indicatorOn = owner.getIndicatorButton().isSelected();
        owner.controller.getSettings().setIndicatorSelected(indicatorOn);
    }
}
