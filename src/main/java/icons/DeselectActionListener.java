/*
 * When the selector button fires, clears the controller's current tool by passing null, so no
 * drawing tool stays active.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeselectActionListener implements ActionListener
{
    final DiagramToolBar owner;
    
    DeselectActionListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.controller.setTool((Renderer)null);
    }
}
