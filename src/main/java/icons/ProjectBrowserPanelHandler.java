/*
 * Supplies and tears down the single ProjectBrowser panel of a ProjectBrowserButton, keeping the
 * panel and its host component in fields of the button. ProjectBrowserButton.openBrowser sets the
 * host component before handing this handler to the controller. getOrCreatePanel then builds the
 * panel and registers a Close action on that host, and removePanel undoes both and clears the
 * shared fields.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class ProjectBrowserPanelHandler implements PanelProvider
{
    final ProjectBrowserButton button;
    final String title;
    private ActionListener closeListener;

    ProjectBrowserPanelHandler(ProjectBrowserButton button, String title)
    {
        this.button = button;
        this.title = title;
    }

    public Component getOrCreatePanel(JComponent container, DiagramElement3 topLevelDiagram)
    {
        // Repeat calls reuse the existing panel, so the title only matters when the panel is first
        // built.
        if (button.browserPanel == null) {
            button.browserPanel = new ProjectBrowser(button.context, button.element, title);
            container.add(button.browserPanel);

            container.invalidate();
            container.validate();
            container.repaint();

            PanelManager.getInstance().getController().addAction(button.browserComponent,
                  Messages.getInstance().localize("Close"), closeListener = new CloseButtonListener(this));

            // let the button know it needs to prepare the panel
            button.onPanelShown(button.browserPanel);
        }

        return button.browserPanel;
    }

    void hideCloseButton()
    {
        PanelManager.getInstance().getController().setPanelVisible(button.browserComponent, false);
    }

    public void removePanel(JComponent container)
    {
        if (button.browserPanel != null) {
            container.remove(button.browserPanel);
            button.browserPanel.dispose();
            button.browserPanel = null;
            // Needs the same listener that getOrCreatePanel registered, so the field is cleared
            // only after removal.
            PanelManager.getInstance().getController().removeAction(button.browserComponent, closeListener);
            closeListener = null;
            button.browserComponent = null;

            container.invalidate();
            container.validate();
            container.repaint();
        }
    }

    public boolean closePanel()
    {
        boolean handled = false;
        if (button.browserPanel != null) {
            handled = true;
            // Returns true without removing anything; with no panel it returns false.
            button.browserPanel.showBanner();
        }
        return handled;
    }

    public boolean isCloseable()
    {
        return true;
    }

    public ViewType getPanelType()
    {
        return ViewType.ProjectBrowser;
    }
}
