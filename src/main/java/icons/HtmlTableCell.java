/*
 * Collects the parts of one td element and writes them in order after an opening tag built from
 * the attributes set.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell of an {@link HtmlTable}: its style class, inline style, width, alignment, column span
 * and contents (texts, images, nested tables, or HTML set as a whole).
 */
public class HtmlTableCell {

	private final String cssClass;
	/**
	 * Only values above 1 are written, so 0, 1 or a negative span leaves colspan out.
	 */
	private int colSpan = 1;
	private String style;
	private String width;
	private String align;
	private String id;
	private final List<Object> contents = new ArrayList<Object>();

	public HtmlTableCell() {
		this(null);
	}

	public HtmlTableCell(String cssClass) {
		this(cssClass, 1);
	}

	public HtmlTableCell(String cssClass, int colSpan) {
		this.cssClass = cssClass;
		this.colSpan = colSpan;
	}

	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** Appends a part, written in its HTML form. */
	public void add(Object part) {
		contents.add(part);
	}

	public void addContent(Object part) {
		contents.add(part);
	}

	/** Appends a text in the given style class. */
	public void addText(String text, String cssClass) {
		contents.add(new HtmlText(text, cssClass));
	}

	/** Replaces the contents with the given HTML. */
	public void setContent(String html) {
		// Clearing first drops every earlier part; later adds go after this HTML.
		contents.clear();
		contents.add(html);
	}

	public String toString() {
		HtmlTag td = new HtmlTag("td", HtmlTag.OPEN);
		// Attributes come out in the order id, class, colspan, width, align, style, because the
		// tag keeps insertion order. Unset ones are removed rather than written empty, so a bare
		// cell writes "<td>".
		td.setAttribute("id", id);
		td.setCssClass(cssClass);
		if (colSpan > 1) {
			td.setAttribute("colspan", String.valueOf(colSpan));
		}
		td.setAttribute("width", width);
		td.setAttribute("align", align);
		td.setAttribute("style", style);
		StringBuilder sb = new StringBuilder(td.toString());
		for (Object part : contents) {
			// Each part is written through its string form, unescaped, so texts must already be
			// HTML; a null part writes "null".
			sb.append(part);
		}
		return sb.append(td.closingTag()).toString();
	}
}
