/*
 * An immutable pair of a bold flag and an optional font size; the one-argument constructor leaves
 * the size null.
 */
package icons;

/**
 * How the text of a report paragraph or section title is written: in bold or not, and in which
 * font size (null keeps the style's size).
 */
public class FormatOption {
	private final boolean bold;
	/**
	 * Boxed so that null can stand for no size of its own.
	 */
	private final Integer fontSize;

	public FormatOption(boolean bold) {
		this(bold, null);
	}

	public FormatOption(boolean bold, Integer fontSize) {
		this.bold = bold;
		this.fontSize = fontSize;
	}

	public boolean isBold() {
		return bold;
	}

	public Integer getFontSize() {
		return fontSize;
	}
}
