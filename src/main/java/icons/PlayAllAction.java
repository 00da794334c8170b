package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action: plays the whole storyboard from its first wireframe.
 */
class PlayAllAction implements ActionListener
{
    final WireframeListPanel panel;

    PlayAllAction(final WireframeListPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent event)
    {
        panel.playStoryboard();
    }
}
