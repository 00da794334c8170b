/*
 * Both print and trace forward the message unchanged to ErrorLogger.debug.
 */
package icons;

/** Developer traces, kept only in debug mode (see ErrorLogger). */
public class DebugLog {
	private DebugLog() {
	}

	public static void print(String message) {
		ErrorLogger.debug(message);
	}

	public static void trace(String message) {
		ErrorLogger.debug(message);
	}
}
