package icons;

/**
 * Where a task reports the errors it meets (see LoadProjectTask).
 */
public interface ErrorReporter {

	/** Reports the error, with a message for the user. */
	void reportError(String message, Throwable error);
}
