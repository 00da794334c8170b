/*
 * Keeps the panel in step with its model: subdiagramAdded and subdiagramRemoved events rebuild the
 * list, and a status event recomputes the button states; other property names are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SubdiagramPanelListener implements PropertyChangeListener
{
    SubdiagramPanelListener(SubdiagramPanel panel)
    {
        this.panel = panel;
    }

    /**
     * Listens for model changes and flushes our list when the element changes.
     */
    public void propertyChange(
        PropertyChangeEvent event)
    {
        String name = event.getPropertyName();
        if ("subdiagramAdded".equals(name) ||
            "subdiagramRemoved".equals(name))
        {
            panel.refreshList();
        }
        else if ("status".equals(name))
            panel.updateButtonStates();
    }

    final SubdiagramPanel panel;
}
