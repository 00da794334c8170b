/*
 * Toolbar action that toggles the pane titled "Diagram Navigator" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Diagram Navigator.
 *
 */
public class DiagramNavigatorAction extends PaneToggleAction {
    public DiagramNavigatorAction() {
        super("Diagram Navigator", "icons/VPUML/toolbar/DiagramNavigator.png");
    }
}
