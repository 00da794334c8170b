/*
 * Each time the registered callbacks run, refreshes the views when the pane coordinator exists and
 * then always updates the window title.
 */
package icons;

/**
 * Run with the registered callbacks (CallbackRegistry.runAll): brings the workspace's views up to
 * date with the project.
 */
class WorkspaceCallback implements RegisteredCallback {
	private final WorkspaceController controller;

	WorkspaceCallback(WorkspaceController controller) {
		this.controller = controller;
	}

	public void runCallback() {
		if (controller.getPaneCoordinator() != null) {
			controller.refreshViews();
		}
		controller.updateTitle();
	}
}
