/*
 * Holds the window manager and, when run, has it refresh all its windows.
 */
package icons;

/** Posted to the change notifier: brings every window of the window manager up to date. */
class RefreshTask implements Runnable {
	private final DiagramWindowManager manager;

	RefreshTask(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void run() {
		manager.refreshWindows();
	}
}
