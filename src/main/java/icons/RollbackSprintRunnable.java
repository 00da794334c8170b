package icons;

/**
 * Restores the previous sprint selection after a pending Sprint entry was discarded.
 */
class RollbackSprintRunnable implements Runnable {

	final SprintNameEditor owner;
	final SprintCreator pendingSprint;
	
	RollbackSprintRunnable(SprintNameEditor caller, SprintCreator sc) {
		owner = caller;
		pendingSprint = sc;
	}
	
	@Override
	public void run() {
		// The sprint selected before creation began. It is null when there was none.
		owner.view.selectSprint(pendingSprint.sprint);
		owner.view.buildSprintRows(owner.view.getSprints());
	}
}
