/*
 * Holds a parameter's bound type as a name and as its code text, both set together by setValue.
 */
package icons;

/**
 * The value of a parameter in the code model: the type it is bound to, as its name and as the
 * full text written in the code (the same for a type given as plain text).
 */
public class ParameterValue {

	private String name;

	private String text;

	public void setValue(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		// Prefers the code text and falls back to the name; when both are null it returns null.
		return text != null ? text : name;
	}
}
