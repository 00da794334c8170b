/*
 * Pairs a request parameter's name with its value, reading the fields it inherits from NameValue.
 */
package icons;

/** A name and value sent with an HTTP request. */
public class HttpParameter extends NameValue {

	public HttpParameter(String name, String value) {
		super(name, value);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
