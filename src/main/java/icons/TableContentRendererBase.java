/*
 * Holds the shared text lookup used by the format-specific writers of table cell content.
 */
package icons;

/**
 * Base of the writers of a table cell's text content (see TableContentItem) in each format.
 */
public abstract class TableContentRendererBase {

	/** The text of the item: a TableContentItem's text, else the item's own text; null for none. */
	protected String getText(ContentItem item) {
		// Order matters: the typed checks come first, and any other item falls back to toString,
		// while a null item gives null.
		if (item instanceof TableContentItem) {
			return ((TableContentItem) item).getText();
		}
		if (item instanceof StringItem) {
			return ((StringItem) item).getValue();
		}
		return item == null ? null : item.toString();
	}

	/** Same as {@link #getText(ContentItem)}. */
	protected String getContentText(ContentItem item) {
		return getText(item);
	}
}
