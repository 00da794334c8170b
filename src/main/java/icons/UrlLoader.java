/*
 * Opens the URL's stream, lets the callback read it, and closes it when the block ends. Only
 * IOException is logged as a warning and turned into false; any other exception passes to the
 * caller.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the content of a URL and hands it to a callback.
 */
final class UrlLoader {
	private UrlLoader() {
	}

	/** True when the content was fetched and read; a failure is logged and gives false. */
	static boolean load(URL url, LoadCallback callback) {
		try (InputStream in = url.openStream()) {
			callback.onLoad(in);
			return true;
		} catch (IOException ex) {
			ErrorLogger.warn(ex);
			return false;
		}
	}
}
