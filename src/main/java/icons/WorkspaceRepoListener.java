/*
 * Forwards repository element events to the controller. Additions and removals go to updateElement
 * with true or false, and changes go to updateModelElements as a one-element array, each only
 * while allowUpdates is set.
 */
package icons;

/**
 * Passes the changes of the project's repository on to the workspace's tree views (while the
 * workspace allows updates), and renames the window when the project's nickname changes.
 */
class WorkspaceRepoListener implements RepoListener {
	private final WorkspaceController controller;

	WorkspaceRepoListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void onRepositoryElementAdded(ModelRepository repository, ModelElement2 element) {
		if (controller.allowUpdates) {
			controller.updateElement(element, true);
		}
	}

	public void onRepositoryElementRemoved(ModelRepository repository, ModelElement2 element) {
		if (controller.allowUpdates) {
			controller.updateElement(element, false);
		}
	}

	public void onRepositoryElementChanged(ModelRepository repository, ModelElement2 element) {
		if (controller.allowUpdates) {
			controller.updateModelElements(new ModelElement2[] {element});
		}
	}

	public void onRepositoryPropertyChanged(ModelRepository repository, String property, Object oldValue, Object newValue) {
		// Only the nickname property is acted on, and it updates the title even while updates are
		// disallowed.
		if ("nickname".equals(property)) {
			controller.updateTitle();
		}
	}
}
