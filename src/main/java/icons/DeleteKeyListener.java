/*
 * Handles typed keys on a slot. Space toggles the slot through the host, and Delete asks for
 * confirmation before clearing the row's control. Only keyTyped acts, and only on events not
 * already consumed.
 */
package icons;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class DeleteKeyListener implements KeyListener
{
    final ItemSlot     organizer_;
    final ControlHost     container_;

    DeleteKeyListener(ControlHost v, ItemSlot o)
    {
        this.container_ = v;
        this.organizer_ = o;
    }

    public void keyPressed(KeyEvent e)
    {

    }

    public void keyReleased(KeyEvent e)
    {

    }

    public void keyTyped(KeyEvent e)
    {

        if (e.isConsumed() == false)
        {
            // SPACE
            if (e.getKeyChar() == ' ' && e.getModifiers() == 0)
            {
                this.container_.toggleSlot(organizer_);
            }
            else

            // DELETE

            if (e.getKeyChar() == KeyEvent.VK_DELETE && e.getModifiers() == 0)
            {
                // When the panel listener's confirmsDelete returns true, this listener shows no
                // dialog and clears nothing.
                if (this.container_.panelOwner.getPanelListener().confirmsDelete() == true)
                {
                    // nothing to do here
                }
                else
                {
                    // The dialog is parented on the root window of the component that got the key.
                    Component actualFrame = SwingUtilities.getRoot(
                            (Component) e.getSource());
                    int ans = Dialogs.showConfirm(actualFrame,
                            Messages.getInstance().translate("Are you sure you want to delete this control?"),
                            Messages.getInstance().translate("Clear Control"),
                            JOptionPane.YES_NO_OPTION);
                    boolean kill = ans == JOptionPane.YES_OPTION;

                    // Only a Yes answer clears; No or closing the dialog leaves the control as it
                    // was.
                    if (kill)
                        ControlHost.clearControl(this.container_.controlPanel, this.container_.panelOwner);
                }

            }
        }

    }


}
