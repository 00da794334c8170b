/*
 * Context-menu listener that passes the click to the panel's confirm-then-remove of the selected
 * wireframes.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveAction implements ActionListener
{
    final WireframeListPanel panel;

    RemoveAction(final WireframeListPanel panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(final ActionEvent event)
    {
        panel.removeSelected();
    }
}
