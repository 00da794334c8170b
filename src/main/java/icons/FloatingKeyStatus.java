/*
 * Immutable pair of a validity flag and the server's message, set once in the constructor.
 */
package icons;

/** What a floating licence server answered about a borrowed key: still valid or not, and why. */
public class FloatingKeyStatus {

	private final boolean valid;

	private final String message;

	public FloatingKeyStatus(boolean valid, String message) {
		this.valid = valid;
		this.message = message;
	}

	public boolean isValid() {
		return valid;
	}

	/** The server's message, or why there was no answer. */
	public String getMessage() {
		return message;
	}
}
