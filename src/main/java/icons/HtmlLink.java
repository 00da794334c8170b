/*
 * A container written as an a element. Its factories set either an href or a name, never both.
 */
package icons;

/**
 * A link of a report, or a named anchor that links lead to.
 */
public class HtmlLink extends HtmlContainer {

	private final String href;
	private final String name;

	private HtmlLink(String href, String name, String cssClass) {
		super("a", cssClass);
		this.href = href;
		this.name = name;
	}

	/** A link to the url, shown in the given style class. */
	public static HtmlLink create(String url, String cssClass) {
		return new HtmlLink(url, null, cssClass);
	}

	/** An anchor with the given name, for links ending in "#name". */
	public static HtmlLink createAnchor(String name) {
		return new HtmlLink(null, name, null);
	}

	/** Same as {@link #add(Object)}. */
	public void addContent(Object part) {
		add(part);
	}

	HtmlTag openingTag() {
		HtmlTag open = super.openingTag();
		// Null values remove the attribute, so a link carries only href and an anchor carries only
		// name.
		open.setAttribute("href", href);
		open.setAttribute("name", name);
		return open;
	}
}
