/*
 * On action, asks ModeActions to enter select mode for the host panel's text area, its control
 * panel and the owning panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeActionListener implements ActionListener
{
    final ControlHost container_;
    ModeActionListener(ControlHost container)
    {
        this.container_ = container;
    }

    public void actionPerformed(ActionEvent event)
    {
        ModeActions.enterMode(ControlPanel.MODE_SELECT, this.container_.controlPanel.textArea, this.container_.controlPanel, this.container_.panelOwner);
    }
}
