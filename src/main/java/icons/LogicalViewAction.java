/*
 * Toolbar action that toggles the pane titled "Logical View" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Logical View.
 *
 */
public class LogicalViewAction extends PaneToggleAction {
    public LogicalViewAction() {
        super("Logical View", "icons/VPUML/toolbar/LogicalView.png");
    }
}
