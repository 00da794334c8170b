package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

/**
 * Action run for the Escape key when the project browser is shown.
 */
class CancelAction3 extends AbstractAction
{
    /**
     * The project browser.
     */
    final ProjectBrowser browser;

    /**
     * Creates a new cancel action.
     * @param projectBrowser The project browser.
     */
    CancelAction3(ProjectBrowser projectBrowser)
    {
        super();
        browser = projectBrowser;
    }

    /**
     * Close the browser.
     * @param e The ActionEvent.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Closes with false, unlike the link-opened path, which passes true.
        AppServices.getInstance().getController().closeBrowser(
                SwingUtilities.getRoot(browser), false);
    }
}
