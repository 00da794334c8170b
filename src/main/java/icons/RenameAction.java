/*
 * Context-menu listener that passes the click to the panel's rename prompt for the one selected
 * wireframe.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameAction implements ActionListener
{
    final WireframeListPanel panel;

    RenameAction(final WireframeListPanel panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(final ActionEvent event)
    {
        panel.renameSelected();
    }
}
