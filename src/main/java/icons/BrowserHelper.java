/*
 * Holds the navigator pane it was given and hands it back; it keeps no other state.
 */
package icons;

/**
 * Works with the workspace's navigator pane (made on first use, see WorkspaceController.getBrowserHelper).
 */
public class BrowserHelper {
	private final ProjectNavigatorPane navigatorPane;

	public BrowserHelper(ProjectNavigatorPane navigatorPane) {
		this.navigatorPane = navigatorPane;
	}

	public ProjectNavigatorPane getNavigatorPane() {
		return navigatorPane;
	}
}
