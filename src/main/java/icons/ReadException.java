/*
 * A checked exception, so callers must handle unreadable stored state; the second constructor
 * keeps the underlying failure as its cause.
 */
package icons;

/**
 * Thrown when stored state can't be read back: a value is missing, of the wrong kind or
 * refers to something that doesn't exist.
 */
public class ReadException extends Exception {
	private static final long serialVersionUID = 1L;

	public ReadException(String message) {
		super(message);
	}

	public ReadException(String message, Throwable cause) {
		super(message, cause);
	}
}
