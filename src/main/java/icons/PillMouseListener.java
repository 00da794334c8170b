/*
 * Mouse listener for the project browser's pill buttons. It acts only on a left-button press whose
 * source is a PillButton, and it ignores every other event.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Switches the project browser to the tab of the pill button pressed with the left mouse button.
 * The search text is cleared first, since a tab shows its whole scope, not search results.
 */
class PillMouseListener extends MouseAdapter
{
    final ProjectBrowser browser;

    PillMouseListener(ProjectBrowser browser)
    {
        this.browser = browser;
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // The instanceof test also guards the cast below, so a press on any other component does
        // nothing.
        if (SwingUtilities.isLeftMouseButton(e) && e.getSource() instanceof PillButton)
        {
            PillButton tab = (PillButton) e.getSource();
            browser.getSearchPanel().getSearchField().setText(null);
            // The pressed tab is recorded as current before openView is asked to show its scope.
            browser.setCurrentTab(tab);
            browser.openView(tab.getScope());
        }
    }
}
