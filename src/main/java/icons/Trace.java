/*
 * Sends debug text to the icons.trace java.util.logging logger at FINE, a level the default
 * logging configuration does not print.
 */
package icons;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Debug messages of the code model, written to the "trace" logger at FINE level (shown only when
 * that level is switched on).
 */
public final class Trace {

	private static final Logger LOGGER = Logger.getLogger("icons.trace");

	private Trace() {
	}

	public static void debug(String message) {
		LOGGER.log(Level.FINE, message);
	}
}
