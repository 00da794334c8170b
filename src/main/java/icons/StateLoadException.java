/*
 * Checked exception with the three usual Exception constructors: message alone, message with
 * cause, and cause alone.
 */
package icons;

/**
 * Thrown when the saved state of a diagram cannot be read.
 */
public class StateLoadException extends Exception {
	private static final long serialVersionUID = 1L;

	public StateLoadException(String message) {
		super(message);
	}

	public StateLoadException(String message, Throwable cause) {
		super(message, cause);
	}

	public StateLoadException(Throwable cause) {
		super(cause);
	}
}
