/*
 * Maps each view request to calls on the controller's main window, and supplies the context's
 * server session and project and the controller's frame as the parent component.
 */
package icons;

import java.awt.Component;

/**
 * Switches the main window of a workspace to the view that WorkspaceController.dispatchView
 * chose.
 */
class WorkspaceViewDispatcher implements ViewDispatcher {
	private final WorkspaceController controller;

	WorkspaceViewDispatcher(WorkspaceController controller) {
		this.controller = controller;
	}

	public void showDiagram() {
		// Showing a diagram locks the main window before refreshing it, while each of the other
		// requests maps to a single controller call.
		controller.setMainWindowLocked();
		controller.refreshMainWindow();
	}

	public void print(DiagramElement3 element) {
		controller.showWithSelection(element);
	}

	public void playWireframe() {
		controller.reloadMainWindow();
	}

	public void showFullScreenPane() {
		controller.restoreMainWindow();
	}

	public void showTeamworkHistory() {
		controller.refreshMainWindow();
	}

	public ServerSession getServerSession() {
		return controller.appContext.getViewContext();
	}

	public Project getProject() {
		return controller.appContext.getProject();
	}

	public Component getParentComponent() {
		return controller.getFrame();
	}
}
