/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package icons;

/**
 * A JSON model text could not be read or written.
 */
public class JsonException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JsonException(String message) {
		super(message);
	}
}
