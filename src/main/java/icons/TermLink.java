/*
 * Inserts its text into a styled document at an offset with the caller's attributes; when an
 * address is set, it also adds an HTML anchor carrying that address and the ItemLink class.
 */
package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/** A word of a text linked to a glossary term: the text and the address of the term (or none). */
public class TermLink implements HtmlElement {

	private final String text;
	private final String href;

	/** The text linked to the address; with a null address the text is shown plain. */
	public TermLink(String text, String href) {
		this.text = text;
		this.href = href;
	}

	public String getText() {
		return text;
	}

	public String getHref() {
		return href;
	}

	public void insertInto(StyledDocument2 document, int offset, AttributeSet attributes) throws BadLocationException {
		// A new set is built from the given attributes, so the anchor added below goes only onto
		// this inserted text and not onto the caller's set.
		SimpleAttributeSet inserted = new SimpleAttributeSet(attributes);
		if (href != null) {
			SimpleAttributeSet anchor = new SimpleAttributeSet();
			anchor.addAttribute(HTML.Attribute.HREF, href);
			anchor.addAttribute(HTML.Attribute.CLASS, "ItemLink");
			// The anchor's attributes are nested under the A tag key, which is how Swing HTML
			// documents mark a run of text as a link.
			inserted.addAttribute(HTML.Tag.A, anchor);
		}
		document.insertString(offset, text, inserted);
	}
}
