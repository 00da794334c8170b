/*
 * Reads the lock button's state from the owning toolbar on each click and passes it to that
 * toolbar's controller.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a diagram toolbar's lock button to its canvas: while pressed, the chosen tool stays
 * selected after each use.
 */
class ToolBarLockListener implements ActionListener
{
    final DiagramToolBar owner;

    ToolBarLockListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Reads the pressed state on each click instead of flipping a flag, so the canvas follows
        // the button exactly.
        owner.controller.setToolLocked(owner.isLockSelected());
    }
}
