/*
 * Holds one immutable name and value pair; toString gives "name=value".
 */
package icons;

/** A name and its value, as sent in a request (signed by RequestSigner in name order). */
public class NameValue {

	public final String name;

	public final String value;

	public NameValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String toString() {
		return name + "=" + value;
	}
}
