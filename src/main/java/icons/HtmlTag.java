/*
 * Builds the text of one tag from a name, a kind and attributes kept in insertion order. toString
 * writes the opening, closing or self-closed form, and an opening tag with content writes the
 * whole element. To build an element from parts, write the tag, then the inner HTML, then
 * closingTag.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTML tag, written by {@link #toString()}: an opening tag (kind 0), a closing tag
 * (kind 1) or an empty element such as an image (kind 2). Close an opening tag with
 * {@link #closingTag()}.
 */
public class HtmlTag {

	public static final int OPEN = 0;
	public static final int CLOSE = 1;
	public static final int EMPTY = 2;

	private final String name;
	private final int kind;
	/**
	 * Attributes come out in the order they were first set; setting a key again keeps its place.
	 */
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	/** The HTML an opening tag encloses; when set, the tag is written whole, closed. */
	private String content;

	public HtmlTag(String name, int kind) {
		this.name = name;
		this.kind = kind;
	}

	/** An anchor tag, to be given a name or an href. */
	public static HtmlTag create() {
		return new HtmlTag("a", OPEN);
	}

	/** Sets an attribute; a null value removes it. */
	public void setAttribute(String key, String value) {
		if (value == null) {
			attributes.remove(key);
		}
		else {
			attributes.put(key, value);
		}
	}

	public void setCssClass(String cssClass) {
		setAttribute("class", cssClass);
	}

	/** Sets the style class the tag shows its text in; same as {@link #setCssClass}. */
	public void setText(String cssClass) {
		setCssClass(cssClass);
	}

	/** Sets the HTML the tag encloses, so that it is written with its content and closing tag. */
	public void setContent(String html) {
		this.content = html;
	}

	/** The closing tag, e.g. "&lt;/span&gt;". */
	public String closingTag() {
		return "</" + name + ">";
	}

	/** Same as {@link #closingTag()}. */
	public String closeTag() {
		return closingTag();
	}

	public String toString() {
		if (kind == CLOSE) {
			// A closing tag ignores attributes and content.
			return closingTag();
		}
		StringBuilder sb = new StringBuilder("<").append(name);
		for (Map.Entry<String, String> a : attributes.entrySet()) {
			// Values pass through HtmlUtils.escape, while names are written as given.
			sb.append(' ').append(a.getKey()).append("=\"").append(HtmlUtils.escape(a.getValue())).append('"');
		}
		sb.append(kind == EMPTY ? "/>" : ">");
		// Content counts only for opening tags: with content "T", an anchor with href "#x" writes
		// "<a href="#x">T</a>".
		if (kind == OPEN && content != null) {
			sb.append(content).append(closingTag());
		}
		return sb.toString();
	}
}
