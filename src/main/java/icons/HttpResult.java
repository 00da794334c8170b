/*
 * Holds an HTTP answer that cannot change; isOk decides success from the status alone, and
 * getError builds the message text from the status and the message.
 */
package icons;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The answer to an HTTP request: its status code, message and body. */
public class HttpResult {

	private final int statusCode;

	private final String message;

	private final byte[] body;

	public HttpResult(int statusCode, String message, byte[] body) {
		this.statusCode = statusCode;
		this.message = message;
		// A null body becomes an empty array, so getInputStream always returns a stream.
		this.body = body == null ? new byte[0] : body;
	}

	/** Whether the server accepted the request (a 2xx status). */
	public boolean isOk() {
		// Example: 200 and 204 are ok; 301 and 503 are not.
		return statusCode >= 200 && statusCode < 300;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getMessage() {
		return message;
	}

	/** What went wrong ("503 licence server not available"); null when the request was accepted. */
	public String getError() {
		return isOk() ? null : statusCode + " " + message;
	}

	/** The body, read from the start on each call. */
	public InputStream getInputStream() {
		// Each call wraps the same array in a new stream, so reading one stream does not use up
		// the next.
		return new ByteArrayInputStream(body);
	}
}
