/*
 * On mouse release over the divider, moves the divider back to the saved location and then saves
 * that position.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DividerMouseListener extends MouseAdapter
{
    final DiagramToolBar owner;
    
    DividerMouseListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        owner.restoreDividerLocation();
        owner.saveDividerLocation();
    }
}
