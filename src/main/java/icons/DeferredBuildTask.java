/*
 * Runnable that makes sure a builder runs on the Swing event thread: at once if already there,
 * otherwise queued.
 */
package icons;

/**
 * Runs the workspace's window builder once frame events are ready, on the event thread.
 */
class DeferredBuildTask implements Runnable {
	private final WorkspaceController controller;
	private final Runnable builder;

	DeferredBuildTask(WorkspaceController controller, Runnable builder) {
		this.controller = controller;
		this.builder = builder;
	}

	public void run() {
		// On the event thread the builder runs at once; any other thread queues it, so the builder
		// only ever runs on the event thread.
		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
			builder.run();
		}
		else {
			javax.swing.SwingUtilities.invokeLater(builder);
		}
	}
}
