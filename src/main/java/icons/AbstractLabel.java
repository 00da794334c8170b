/*
 * Stores a main and an alternative text for a label of the undo history; toString gives the main
 * text, or an empty string when that is null.
 */
package icons;

/**
 * Text that names a change in the undo history: a main text and an alternative text, for example
 * for the redo side.
 */
public abstract class AbstractLabel {
	private String text;
	private String altText;

	protected AbstractLabel() {
	}

	/**
	 * Both texts start equal, and later setters change only the one they name.
	 */
	protected AbstractLabel(String text) {
		this.text = text;
		this.altText = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setAltText(String altText) {
		this.altText = altText;
	}

	/**
	 * Falls back to the main text.
	 */
	public String getAltText() {
		return altText != null ? altText : text;
	}

	public String toString() {
		return text != null ? text : "";
	}
}
