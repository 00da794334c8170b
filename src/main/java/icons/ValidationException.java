/*
 * A checked exception, so every caller of a checker that throws it must catch or declare it.
 */
package icons;

/**
 * Stops a mapping check: thrown by a checker when the model cannot be checked any further.
 */
public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
