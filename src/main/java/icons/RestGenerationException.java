/*
 * Checked exception for REST generation failures, carrying either a message or a wrapped cause.
 */
package icons;

public class RestGenerationException extends Exception {

	public RestGenerationException(String message) {
		super(message);
	}

	public RestGenerationException(Throwable e) {
		super(e);
	}
}
