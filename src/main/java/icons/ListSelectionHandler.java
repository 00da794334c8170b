/*
 * On each list selection change, re-evaluates the panel's button enablement first and then relays
 * the same event to the panel's storyboard listeners.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler implements ListSelectionListener
{
    final StoryboardPanel2 panel;
    
    ListSelectionHandler(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    public void valueChanged(ListSelectionEvent e)
    {
        panel.updateButtons();
        panel.fireSelectionChanged(e);
    }
}
