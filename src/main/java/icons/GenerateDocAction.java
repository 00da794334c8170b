package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action: makes a storyboard document (a report diagram) for the panel's storyboard.
 */
class GenerateDocAction implements ActionListener
{
    final WireframeListPanel panel;

    GenerateDocAction(final WireframeListPanel panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent event)
    {
        panel.generateStoryboardDoc();
    }
}
