/*
 * Unchecked exception thrown by ExampleLexer and ExampleParser; it carries only a message, so
 * callers need not declare it.
 */
package icons;

/** An example message (JSON) that cannot be read: an unknown character, an open string or unbalanced brackets. */
public class ExampleParseException extends RuntimeException {

	public ExampleParseException(String message) {
		super(message);
	}
}
