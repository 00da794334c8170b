/*
 * Base for HTML elements that collect parts in order and serialize them in toString. The output is
 * the opening tag from openingTag, then each part's own string form, then the matching closing
 * tag. Subclasses fix the tag name and may override openingTag to add attributes.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTML element that holds other parts (texts, images, tags, nested elements) and writes them
 * between its opening and closing tags.
 */
abstract class HtmlContainer {

	private final String tag;
	private final String cssClass;
	private String style;
	private final List<Object> parts = new ArrayList<Object>();

	HtmlContainer(String tag, String cssClass) {
		this.tag = tag;
		this.cssClass = cssClass;
	}

	/** Appends a part, written in its HTML form. */
	public void add(Object part) {
		parts.add(part);
	}

	void setInlineStyle(String style) {
		this.style = style;
	}

	/** The opening tag; subclasses add attributes of their own. */
	HtmlTag openingTag() {
		HtmlTag open = new HtmlTag(tag, HtmlTag.OPEN);
		open.setCssClass(cssClass);
		open.setAttribute("style", style);
		return open;
	}

	public String toString() {
		HtmlTag open = openingTag();
		StringBuilder sb = new StringBuilder(open.toString());
		for (Object part : parts) {
			// StringBuilder.append uses each part's toString, so nested containers write
			// themselves recursively.
			sb.append(part);
		}
		return sb.append(open.closingTag()).toString();
	}
}
