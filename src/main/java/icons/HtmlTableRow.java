/*
 * Holds the cells of one tr element and writes them in order, each through its own toString,
 * between the opening tag and the closing tag.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of an {@link HtmlTable}: its style class and cells.
 */
public class HtmlTableRow {

	private final String cssClass;
	private final List<HtmlTableCell> cells = new ArrayList<HtmlTableCell>();

	public HtmlTableRow() {
		this(null);
	}

	public HtmlTableRow(String cssClass) {
		this.cssClass = cssClass;
	}

	/** Appends the cell and returns this row. */
	public HtmlTableRow addCell(HtmlTableCell cell) {
		cells.add(cell);
		return this;
	}

	public HtmlTableRow add(HtmlTableCell cell) {
		return addCell(cell);
	}

	public HtmlTableCell getCell(int index) {
		// Throws when the index is not below getCellCount.
		return cells.get(index);
	}

	public int getCellCount() {
		return cells.size();
	}

	public String toString() {
		HtmlTag tr = new HtmlTag("tr", HtmlTag.OPEN);
		// A null class removes the attribute, giving a bare "<tr>".
		tr.setCssClass(cssClass);
		StringBuilder sb = new StringBuilder(tr.toString());
		for (HtmlTableCell cell : cells) {
			sb.append(cell);
		}
		return sb.append(tr.closingTag()).toString();
	}
}
