/*
 * Writes a section heading as an h3 element with an optional class and a left-margin style.
 */
package icons;

/**
 * A heading of a report section: its text (already HTML), the style class it shows in, and how
 * far it is indented, in pixels.
 */
public class HtmlHeading {

	private final String text;
	private final String cssClass;
	private final int indent;

	public HtmlHeading(String text) {
		this(text, null, 0);
	}

	public HtmlHeading(String text, String cssClass, int indent) {
		this.text = text;
		this.cssClass = cssClass;
		this.indent = indent;
	}

	public String toString() {
		HtmlTag h = new HtmlTag("h3", HtmlTag.OPEN);
		h.setCssClass(cssClass);
		// Zero or negative indents add no style; an indent of 20 gives "margin-left: 20px".
		if (indent > 0) {
			h.setAttribute("style", "margin-left: " + indent + "px");
		}
		return h + (text == null ? "" : text) + h.closingTag();
	}
}
