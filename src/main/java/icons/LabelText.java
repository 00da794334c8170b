/*
 * Holds one text and its style, and asks its owning row to refresh after either one changes; until
 * setRow attaches a row, changes are only stored.
 */
package icons;

/** One text of a label row (see {@link LabelRow}), shown in the row's style. */
public class LabelText {
	private String text = "";
	private TextStyle style;
	private LabelRow row;

	public String getText() {
		return text;
	}

	/** Sets the text; the row shows it at once. */
	public void setText(String text) {
		// Null is stored as the empty string, so getText never returns null.
		this.text = text == null ? "" : text;
		if (row != null) {
			row.refresh();
		}
	}

	public TextStyle getStyle() {
		return style;
	}

	/** Sets the colour and font size the text is shown in (a null style keeps the label's own). */
	public void setStyle(TextStyle style) {
		this.style = style;
		if (row != null) {
			row.refresh();
		}
	}

	/** The row holding the text, or null. */
	public LabelRow getRow() {
		return row;
	}

	void setRow(LabelRow row) {
		this.row = row;
	}
}
