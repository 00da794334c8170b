/*
 * Copies the lock button's selected state back onto the toolbar, both as its lock selection and as
 * its hand-mode flag.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LockActionListener implements ActionListener
{
    final DiagramToolBar owner;
    
    LockActionListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        final boolean on = owner.getLockButton().isSelected();

        owner.setLockSelected(on);
        owner.handModeOn = on;
    }
}
