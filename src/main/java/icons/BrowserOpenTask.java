/*
 * Opens a URL with BrowserLauncher as a Runnable, so it can run off the calling thread. Any
 * failure is logged at debug level instead of being thrown.
 */
package icons;

class BrowserOpenTask implements Runnable {
	final String url;
	final DefaultHelpHandler handler;

	BrowserOpenTask(DefaultHelpHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	public void run() {
		try {
			BrowserLauncher.open(url);
		}
		catch(Exception ex) {
			ErrorLogger.debug(ex);
		}
	}
}
