/*
 * Reports a failed write of a diagram element, with a message, a cause or both, through the usual
 * Exception constructors.
 */
package icons;

/**
 * Thrown when a diagram element cannot be written to its saved form.
 */
public class SaveException extends Exception {
	private static final long serialVersionUID = 1L;

	public SaveException(String message) {
		super(message);
	}

	public SaveException(String message, Throwable cause) {
		super(message, cause);
	}

	public SaveException(Throwable cause) {
		super(cause);
	}
}
