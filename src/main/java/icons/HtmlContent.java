/*
 * Holds parsed paragraphs in order and copies them into a report document.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rich text (HTML) read into the paragraphs of a generated document (see
 * {@link DocumentUtil#parseHtml}).
 */
public class HtmlContent {
	private final List<Paragraph> paragraphs = new ArrayList<Paragraph>();

	public void addParagraph(Paragraph paragraph) {
		paragraphs.add(paragraph);
	}

	public List<Paragraph> getParagraphs() {
		// A read-only view; changes go through addParagraph.
		return Collections.unmodifiableList(paragraphs);
	}

	/** Whether no paragraph has any text. */
	public boolean isEmpty() {
		for (Paragraph paragraph : paragraphs) {
			// Whitespace-only paragraphs count as empty, so a list of blank paragraphs, or no
			// paragraphs at all, gives true.
			if (paragraph.getText().trim().length() > 0) {
				return false;
			}
		}
		return true;
	}

	/** Adds the paragraphs to the document, in order. */
	public void writeTo(ReportDocument document) {
		for (Paragraph paragraph : paragraphs) {
			document.addParagraph(paragraph);
		}
	}
}
