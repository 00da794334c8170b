/*
 * Daemon thread that polls an UploadProgress every 200 ms. It posts fireChanged to the event
 * thread only when the transferred count differs from the last count posted. stopMonitoring clears
 * the loop flag, interrupts the sleep, then reports once more from the caller's thread.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * Watches an upload while it runs: a background thread that, every few tenths of a second and
 * once more when stopped, tells the progress listeners (on the event thread) when the bytes sent
 * have changed.
 */
public class UploadMonitor extends Thread {

	private static final long INTERVAL = 200;

	private final TaskManagerService service;
	private final String taskId;
	private final UploadProgress progress;
	private volatile boolean monitoring = true;
	/**
	 * Starts at -1 so that the first report always fires, even with zero bytes sent.
	 */
	private long reported = -1;

	public UploadMonitor(TaskManagerService service, String taskId, UploadProgress progress) {
		super("Upload monitor " + taskId);
		setDaemon(true);
		this.service = service;
		this.taskId = taskId;
		this.progress = progress;
	}

	public TaskManagerService getService() {
		return service;
	}

	public String getTaskId() {
		return taskId;
	}

	public void run() {
		while (monitoring) {
			report();
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	/** Ends the watching and reports the last state. */
	public void stopMonitoring() {
		monitoring = false;
		interrupt();
		report();
	}

	/**
	 * Synchronized because both the monitor thread and the caller of stopMonitoring report; the
	 * lock keeps two reports from posting for the same count.
	 */
	private synchronized void report() {
		if (progress == null || progress.getTransferred() == reported) {
			return;
		}
		reported = progress.getTransferred();
		SwingUtilities.invokeLater(progress::fireChanged);
	}
}
