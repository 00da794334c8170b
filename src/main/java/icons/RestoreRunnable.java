/*
 * Event-thread task that undoes a comparison by calling restore on the task's compare object.
 */
package icons;

class RestoreRunnable implements Runnable {
	final CompareTask task;
	
	RestoreRunnable(CompareTask task) {
		this.task = task;
	}

	public void run() {
		this.task.diagramCompare.restore();
	}
}
