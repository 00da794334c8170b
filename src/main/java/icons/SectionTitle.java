/*
 * Builds the HTML that starts a report section: an opening div of class Section followed by a
 * complete h2 heading. The div is left open for SectionEnd to close.
 */
package icons;

/**
 * The start of a section of a report page: it opens the section's block and writes its title.
 * A {@link SectionEnd} closes the block.
 */
public class SectionTitle {
	private final String title;
	private final String cssClass;
	private final int indent;

	public SectionTitle(String title) {
		// No style class and no indent.
		this(title, null, 0);
	}

	/** A title shown in the style class, indented by the given pixels. */
	public SectionTitle(String title, String cssClass, int indent) {
		this.title = title;
		this.cssClass = cssClass;
		this.indent = indent;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		HtmlTag block = new HtmlTag("div", HtmlTag.OPEN);
		block.setCssClass("Section");
		HtmlTag heading = new HtmlTag("h2", HtmlTag.OPEN);
		heading.setCssClass(cssClass);
		// An indent of zero or less adds no style attribute; an indent of 12 gives margin-left:
		// 12px.
		if (indent > 0) {
			heading.setAttribute("style", "margin-left: " + indent + "px");
		}
		// The title is escaped before it goes into the markup, a null title gives an empty
		// heading, and the div is not closed here.
		return block.toString() + heading + (title == null ? "" : HtmlUtils.escape(title)) + heading.closingTag();
	}
}
