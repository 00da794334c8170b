/*
 * Wraps a piece of plain text as an immutable content item for a table cell.
 */
package icons;

/**
 * The text content of a table cell of an exported document (such as an element's documentation
 * written beside its name): plain text that each format writes in its own way.
 */
public class TableContentItem implements ContentItem {

	private final String text;

	public TableContentItem(String text) {
		this.text = text;
	}

	/** The text; null when the cell has none. */
	public String getText() {
		return text;
	}

	public String toString() {
		// A null text prints as "", so writers that print the item never show "null".
		return text == null ? "" : text;
	}
}
