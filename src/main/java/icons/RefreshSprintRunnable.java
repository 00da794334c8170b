package icons;

/**
 * Reselects the sprint and rebuilds the sprint rows after the create
 * command has run.
 */
class RefreshSprintRunnable implements Runnable {

	final SprintCreateCommand task;
	
	RefreshSprintRunnable(SprintCreateCommand task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// A deleted element falls back to the sprint current when creation began, which may be
		// null.
		if (!task.element.isDeleted()) {
			task.editor.view.selectSprint(task.element);
			task.editor.view.buildSprintRows(task.editor.view.getSprints());
		} else {
			task.editor.view.selectSprint(task.pending.sprint);
			task.editor.view.buildSprintRows(task.editor.view.getSprints());
		}
	}
}
