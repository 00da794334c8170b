/*
 * Deferred step that selects the given frame among the manager's windows when run.
 */
package icons;

/** Run after a newly opened note frame is registered: selects it among the windows. */
class DeferredOpen implements Runnable {
	private final DiagramWindowManager manager;
	private final ProjectFrame window;

	DeferredOpen(DiagramWindowManager manager, ProjectFrame window) {
		this.manager = manager;
		this.window = window;
	}

	public void run() {
		manager.selectWindow(window);
	}
}
