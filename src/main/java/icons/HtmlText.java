/*
 * Holds one run of report text and renders it in two ways: insertInto puts it into a styled
 * document and carries only the link, as attributes under HTML.Tag.A, while toString builds markup
 * from the bold flag, the link, the class and the style. The text is stored as given, with no
 * escaping, so callers pass markup that is already escaped. The setters change the state that both
 * renderings read, and cssClass is fixed when the object is made.
 */
package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * A run of text in a report, already in HTML form (e.g. "&amp;nbsp;"), with an optional style
 * class, inline style, bold face and link.
 */
public class HtmlText implements HtmlElement {

	private final String text;
	private final String cssClass;
	private String style;
	private boolean bold;
	private String link;
	private String linkClass;
	private String linkTarget;

	public HtmlText(String text) {
		this(text, null);
	}

	public HtmlText(String text, String cssClass) {
		// A null text becomes "", so neither rendering ever prints "null".
		this.text = text == null ? "" : text;
		this.cssClass = cssClass;
	}

	public String getText() {
		return text;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	/** Adds a declaration to the inline style. */
	public void addStyle(String declaration) {
		// Example: a style of "color: red" plus "font-weight: bold" gives "color: red;
		// font-weight: bold"; a null or empty style takes the declaration alone, with no leading
		// separator.
		style = style == null || style.length() == 0 ? declaration : style + "; " + declaration;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	/** Makes the text a link to href, shown in the given style class and opened in target. */
	public void setLink(String href, String cssClass, String target) {
		this.link = href;
		this.linkClass = cssClass;
		this.linkTarget = target;
	}

	/** Inserts the text (as a link when it is one) with the attributes of the text around it. */
	public void insertInto(StyledDocument2 document, int offset, AttributeSet attributes) throws BadLocationException {
		// Copies the surrounding attributes, so adding the anchor never changes the caller's set.
		SimpleAttributeSet inserted = new SimpleAttributeSet(attributes);
		if (link != null) {
			SimpleAttributeSet anchor = new SimpleAttributeSet();
			anchor.addAttribute(HTML.Attribute.HREF, link);
			if (linkClass != null) {
				anchor.addAttribute(HTML.Attribute.CLASS, linkClass);
			}
			if (linkTarget != null) {
				anchor.addAttribute(HTML.Attribute.TARGET, linkTarget);
			}
			// The anchor's attributes are nested as the value of the A tag key, which is how
			// Swing's HTML documents hold a link.
			inserted.addAttribute(HTML.Tag.A, anchor);
		}
		document.insertString(offset, text, inserted);
	}

	public String toString() {
		// Bold goes innermost, then the link, then the span, so the result nests as span, a, b
		// around the text.
		String body = bold ? "<b>" + text + "</b>" : text;
		if (link != null) {
			HtmlTag a = HtmlTag.create();
			a.setAttribute("href", link);
			a.setCssClass(linkClass);
			a.setAttribute("target", linkTarget);
			body = a + body + a.closingTag();
		}
		// Without a class or a style, no span is added and the bold or linked body is returned
		// bare.
		if (cssClass == null && style == null) {
			return body;
		}
		HtmlTag span = new HtmlTag("span", HtmlTag.OPEN);
		span.setCssClass(cssClass);
		span.setAttribute("style", style);
		return span + body + span.closingTag();
	}
}
