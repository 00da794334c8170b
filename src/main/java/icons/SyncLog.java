/*
 * Static helper that sends sync messages to one shared java.util.logging logger at FINE, so they
 * show only when that level is enabled.
 */
package icons;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of the code synchronisation: each sync action writes where it starts and ends, at FINE
 * level of the "sync" logger.
 */
public final class SyncLog {

	private static final Logger LOGGER = Logger.getLogger("icons.sync");

	private SyncLog() {
	}

	public static void log(String message) {
		LOGGER.log(Level.FINE, message);
	}
}
