/*
 * Deferred step that makes the given frame the manager's active diagram when run.
 */
package icons;

/** Run after a newly opened annotation frame is registered: makes it the active window. */
class DeferredInit implements Runnable {
	private final DiagramWindowManager manager;
	private final ProjectFrame window;

	DeferredInit(DiagramWindowManager manager, ProjectFrame window) {
		this.manager = manager;
		this.window = window;
	}

	public void run() {
		manager.setActiveDiagram(window);
	}
}
