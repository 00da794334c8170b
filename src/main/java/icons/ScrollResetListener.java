/*
 * Scrolls an options page back to the top on its first resize, then unregisters itself so later
 * resizes keep the user's scroll position.
 */
package icons;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ScrollResetListener extends ComponentAdapter
{
    final OptionsPanel panel;

    ScrollResetListener(OptionsPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void componentResized(final ComponentEvent e)
    {
        this.panel.scrollPane.getVerticalScrollBar().setValue(0);
        this.panel.removeComponentListener(this);
    }
}
