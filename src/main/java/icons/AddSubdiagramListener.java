/*
 * Listener for the Add button of a sub diagram panel. Each click builds a fresh
 * AddSubdiagramAction around this listener and performs it on the stored panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Add button of a sub diagram panel: lets the user choose diagrams to add.
 */
class AddSubdiagramListener implements ActionListener
{
    final SubdiagramPanel panel;

    AddSubdiagramListener(SubdiagramPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        new AddSubdiagramAction(this).perform(panel);
    }
}
