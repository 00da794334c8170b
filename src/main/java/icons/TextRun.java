/*
 * Text holder whose value is never null: both constructors and the setter store null as the empty
 * string, and toString returns the text.
 */
package icons;

/**
 * A run of text in a paragraph of a generated document.
 */
public class TextRun {
	private String text;

	public TextRun() {
		this("");
	}

	public TextRun(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	@Override
	public String toString() {
		return text;
	}
}
