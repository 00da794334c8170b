/*
 * Runnable that holds a window manager; run calls refreshView(false) on it, on whatever thread
 * runs the task.
 */
package icons;

/** Publishes the selection of the window manager's current view, later on the event thread. */
class UpdateTask implements Runnable {
	private final DiagramWindowManager manager;

	UpdateTask(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void run() {
		manager.refreshView(false);
	}
}
