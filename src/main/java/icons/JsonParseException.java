/*
 * Sits between JsonException and JsonFormatException, so catching it covers the format errors
 * JsonParser throws.
 */
package icons;

/**
 * A JSON text could not be parsed. {@link JsonParser} reports malformed text with the
 * {@link JsonFormatException} kind of it, which tells where the text went wrong.
 */
public class JsonParseException extends JsonException {

	private static final long serialVersionUID = 1L;

	public JsonParseException(String message) {
		super(message);
	}
}
