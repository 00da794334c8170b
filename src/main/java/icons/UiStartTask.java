/*
 * Starts the launcher's application when run, as queued by UiStarter.
 */
package icons;

class UiStartTask implements Runnable {

	final UiStarter launcher;

	UiStartTask(UiStarter _launcher) {
		this.launcher = _launcher;
	}

	@Override
	public void run() {
		launcher.app.start();
	}
}
