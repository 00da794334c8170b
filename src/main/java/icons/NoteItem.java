/*
 * Immutable content item wrapping one text; toString returns the same text, which may be null.
 */
package icons;

/**
 * A note of a document's content: a block of plain text written as a paragraph.
 */
public class NoteItem implements ContentItem {

	private final String text;

	public NoteItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return text;
	}
}
