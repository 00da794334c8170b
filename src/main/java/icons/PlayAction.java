/*
 * Context-menu listener that tells the panel to start playback at its single selected wireframe.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayAction implements ActionListener
{
    final WireframeListPanel panel;

    PlayAction(final WireframeListPanel panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(final ActionEvent event)
    {
        panel.playFromSelected();
    }
}
