/*
 * Wraps a cause in an unchecked exception. When only a cause is given, the message is the cause's
 * toString, or null for a null cause.
 */
package icons;

/**
 * An unchecked exception that carries a checked one through code that cannot throw it; reports
 * show the carried exception's trace (see ExceptionFormatter).
 */
public class WrappedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WrappedException(Throwable cause) {
		super(cause == null ? null : cause.toString(), cause);
	}

	public WrappedException(String message, Throwable cause) {
		super(message, cause);
	}
}
