/*
 * An unchecked exception that carries a message and, optionally, the cause of the failure.
 */
package icons;

/**
 * Thrown when a model text can not be read into model elements. It is unchecked, so element
 * classes may declare it (or {@link ModelLoadException}) on their read methods or not.
 */
public class LoadException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LoadException(String message) {
		super(message);
	}

	public LoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
