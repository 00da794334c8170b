/*
 * Adds no state; both constructors pass the message, and the cause when given, straight to
 * LoadException.
 */
package icons;

/**
 * Thrown when a model element can not be loaded.
 */
public class ModelLoadException extends LoadException {

	private static final long serialVersionUID = 1L;

	public ModelLoadException(String message) {
		super(message);
	}

	public ModelLoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
