/*
 * Holds one run of text that is never null: the constructor and setText turn null into "" and
 * append ignores null, so getText and getValue always return a string.
 */
package icons;

/**
 * A run of character data inside an {@link XmlElement}.
 */
public class XmlText extends XmlNode implements VisioText {

	private String text;

	public XmlText(String text) {
		this.text = text == null ? "" : text;
	}

	public String getName() {
		return null;
	}

	public String getText() {
		return text;
	}

	public String getValue() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	/** Appends more characters to this run. */
	public void append(String more) {
		if (more != null) {
			text += more;
		}
	}

	void write(StringBuilder out, boolean indent, int level) {
		// Indent and level are not used, so the text is written exactly where it sits between
		// tags, changed only by escaping.
		XmlElement.escape(out, text, false);
	}

	/**
	 * Gives the raw, unescaped text, unlike write.
	 */
	public String toString() {
		return text;
	}
}
