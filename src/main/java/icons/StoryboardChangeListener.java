/*
 * Refreshes the wireframe list on every property change, whatever its name. Swing components must
 * be touched on the event dispatch thread. A change fired on another thread is therefore queued
 * with invokeLater, while one fired on that thread refreshes at once. Several quick changes each
 * trigger their own refresh.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Listens to the storyboard of a wireframe list: any change of it (frames added, removed or
 * reordered, including by undo) makes the list read its cards again, on the event thread.
 */
class StoryboardChangeListener implements PropertyChangeListener
{
    final WireframeListPanel panel;

    StoryboardChangeListener(final WireframeListPanel panel)
    {
        this.panel = panel;
    }

    public void propertyChange(final PropertyChangeEvent event)
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            panel.refreshItems();
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    panel.refreshItems();
                }
            });
        }
    }
}
