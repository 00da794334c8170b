/*
 * Passes an element the ORM pane wants opened to the workspace controller's application context,
 * which does the opening.
 */
package icons;

/**
 * What the workspace's ORM pane asks of the workspace: to open an element chosen in it.
 */
class OrmPaneCallback {
	private final WorkspaceController controller;

	OrmPaneCallback(WorkspaceController controller) {
		this.controller = controller;
	}

	void openElement(ModelElement2 element) {
		controller.getAppContext().openElement(element);
	}
}
