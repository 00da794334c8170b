/*
 * Toolbar action that toggles the pane titled "Teamwork Files" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Teamwork Files.
 *
 */
public class TeamworkFilesAction extends PaneToggleAction {
    public TeamworkFilesAction() {
        super("Teamwork Files", "icons/VPUML/toolbar/TeamworkFile.png");
    }
}
