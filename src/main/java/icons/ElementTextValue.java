/*
 * Holds a mutable text and key; getSourceText joins them with a dot only when both are set.
 */
package icons;

/**
 * An annotation value given by name: an enum constant (its key is the enum's type) or, without a
 * key, plain text.
 */
public class ElementTextValue implements ElementValue {
	private String text;
	/**
	 * Not set by the constructor, so a new value is plain text until setKey is called.
	 */
	private String key;

	public ElementTextValue(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The type that qualifies the text, or null. */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/** The text qualified by the key, when the value has both. */
	public String getSourceText() {
		if (key == null || text == null) {
			return text;
		}
		// Example: key "Color" and text "RED" give "Color.RED"; with no key the text is returned
		// alone, and a null text gives null.
		return key + "." + text;
	}
}
