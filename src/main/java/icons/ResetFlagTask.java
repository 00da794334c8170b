/*
 * When run, clears the frame's projectBusy flag, so that notifyListeners sends frame changes
 * again.
 */
package icons;

class ResetFlagTask implements Runnable {
	ResetFlagTask(UseCaseProjectListener aProjectListener) {
		this.listener = aProjectListener;
	}

	public void run() {
		this.listener.frame.projectBusy = false;
	}

	final UseCaseProjectListener listener;
}
