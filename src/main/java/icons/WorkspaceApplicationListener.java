/*
 * Reacts to program-wide events by name: a look-and-feel change restyles the controller's frame,
 * and a refresh request rebuilds the views. Any other event is ignored.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Keeps a workspace up to date with the program-wide events: a new look and feel is applied to
 * its window, and its views are built again when asked.
 */
class WorkspaceApplicationListener implements ApplicationEvents.Listener {
	private final WorkspaceController controller;

	WorkspaceApplicationListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void applicationEvent(String event, Object value) {
		if (ApplicationEvents.LOOK_AND_FEEL_CHANGED.equals(event)) {
			// When there is no frame yet there is nothing to restyle, so the event is skipped.
			if (controller.getFrame() != null) {
				SwingUtilities.updateComponentTreeUI(controller.getFrame());
			}
		}
		else if (ApplicationEvents.REFRESH_VIEWS.equals(event)) {
			// refreshViews runs only once the pane coordinator exists.
			if (controller.getPaneCoordinator() != null) {
				controller.refreshViews();
			}
		}
	}
}
