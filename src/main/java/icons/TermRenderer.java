/*
 * Static helpers that ask urlOf whether an element gets a bookmark: an element with an id gets "#"
 * plus that id, unless the context's filter leaves the id out. getLink returns null for a left-out
 * term, createLink falls back to plain table text, and getDefault always gives unlinked text.
 */
package icons;

/** Links the glossary terms named in texts of a report to the places the report shows them. */
public final class TermRenderer {

	private TermRenderer() {
	}

	/**
	 * A link from the text to the term's place in the report; null when the report leaves the
	 * term out.
	 */
	public static TermLink getLink(ModelElement2 term, String text, DiagramContext context) {
		String href = urlOf(term, context);
		return href == null ? null : new TermLink(text, href);
	}

	/** The term's name as plain text, for a term the report does not show. */
	public static TermLink getDefault(ModelElement2 term, DiagramContext context) {
		// Uses only the term's nickname; the context is never consulted.
		return new TermLink(term.getNickname(), null);
	}

	/** A link named by the element to its place in the report, or its name alone when left out. */
	public static Object createLink(ModelElement2 element, DiagramContext context) {
		String href = urlOf(element, context);
		HtmlText name = new HtmlText(element.getNickname(), "TableContent");
		if (href == null) {
			return name;
		}
		HtmlLink link = HtmlLink.create(href, "ItemLink");
		link.addContent(name);
		return link;
	}

	/** The bookmark of the element in the report, or null when the report leaves it out. */
	private static String urlOf(ModelElement2 element, DiagramContext context) {
		if (element == null || element.getId() == null) {
			return null;
		}
		IdFilter filter = context.getFilter();
		// Without a filter, every element that has an id is linked; for example, id "a1" gives
		// "#a1".
		return filter != null && !filter.containsElement(element.getId()) ? null : "#" + element.getId();
	}
}
