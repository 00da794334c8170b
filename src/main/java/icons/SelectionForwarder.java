/*
 * Passes each selection change of the inner card list to the panel, which relays it to its own
 * registered selection listeners.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionForwarder implements ListSelectionListener
{
    final WireframeListPanel panel;

    SelectionForwarder(final WireframeListPanel panel)
    {
        this.panel = panel;
    }
    
    public void valueChanged(final ListSelectionEvent event)
    {
        panel.fireSelectionChanged(event);
    }
}
