/*
 * Relays a click on the browser panel's Close action to its handler, which hides the panel for the
 * button's root component.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener
{
    final ProjectBrowserPanelHandler handler;

    CloseButtonListener(ProjectBrowserPanelHandler handler)
    {
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent e)
    {
        handler.hideCloseButton();
    }
}
