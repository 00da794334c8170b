/*
 * The most specific JSON error here; JsonParser's error helper appends the failing offset to its
 * message.
 */
package icons;

/**
 * A JSON text is not well-formed; the message tells where.
 */
public class JsonFormatException extends JsonParseException {

	private static final long serialVersionUID = 1L;

	public JsonFormatException(String message) {
		super(message);
	}
}
