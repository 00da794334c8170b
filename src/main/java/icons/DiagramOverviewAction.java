/*
 * Toolbar action that toggles the pane titled "Diagram Overview" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Diagram Overview.
 *
 */
public class DiagramOverviewAction extends PaneToggleAction {

    public DiagramOverviewAction() {
        super("Diagram Overview", "icons/toolbar/DiagramOverview.png");
    }
}
