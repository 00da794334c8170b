/*
 * Switches the controller's deferred mode with the pane's visibility: hiding the pane sets it to
 * true and showing it sets it to false.
 */
package icons;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Watches the workspace's documentation pane: while it is hidden it shows nothing, and when it is
 * shown again it shows the current selection.
 */
class DocumentationPaneResizeListener extends ComponentAdapter {
	private final WorkspaceController controller;

	DocumentationPaneResizeListener(WorkspaceController controller) {
		this.controller = controller;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		controller.setDeferred(false);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		controller.setDeferred(true);
	}
}
