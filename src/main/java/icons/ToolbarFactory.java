/*
 * Holds the start panel its toolbars are made for and returns it on request.
 */
package icons;

/**
 * Makes the toolbars of the workspace's start panel (made on first use, see WorkspaceController.getToolbarFactory).
 */
public class ToolbarFactory {
	private final StartPanel startPanel;

	public ToolbarFactory(StartPanel startPanel) {
		this.startPanel = startPanel;
	}

	public StartPanel getStartPanel() {
		return startPanel;
	}
}
