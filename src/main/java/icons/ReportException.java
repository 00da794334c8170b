/*
 * Checked exception for report failures, with constructors for a message, a message with a cause,
 * or a cause alone.
 */
package icons;

/**
 * Thrown when a report cannot be generated or written; the cause is kept.
 */
public class ReportException extends Exception {
	private static final long serialVersionUID = 1L;

	public ReportException(String message) {
		super(message);
	}

	public ReportException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReportException(Throwable cause) {
		super(cause);
	}
}
