/*
 * Adds to the property table a way to build a cell that links to a relationship's bookmark.
 */
package icons;

/**
 * A table nested in a row of a report's property table (references, flows, an operation's
 * values): a property table that also links to relationships, possibly on another page.
 */
public class BaseTable extends PropertyTable {

	public BaseTable(String nameHeader, String valueHeader) {
		super(nameHeader, valueHeader);
	}

	/**
	 * A cell linking to the relationship: its bookmark in the page at targetPath (the current
	 * page when null), named "from -> to" after its ends, or by its nickname when an end is
	 * missing.
	 */
	public HtmlTableCell createRelationshipCell(Relationship relationship, String targetPath, ReportContext context) {
		String text = relationship.getNickname();
		ModelElement2 from = relationship.getFrom() == null ? null : relationship.getFrom().getEndElement();
		ModelElement2 to = relationship.getTo() == null ? null : relationship.getTo().getEndElement();
		// The arrow text needs both ends; otherwise the nickname is kept, and a null nickname
		// gives an empty name.
		if (from != null && to != null) {
			text = from.getNickname() + " -> " + to.getNickname();
		}
		// Escaped so that characters such as < or & in names cannot break the HTML.
		String name = HtmlEscaper.escape(text == null ? "" : text);
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		// Without an id there is no bookmark to link to, so the name is written as plain text.
		if (relationship.getId() == null) {
			cell.setContent(name);
		} else {
			// A null path gives "#R1", a link within the current page, while path "rel.html" with
			// id "R1" gives "rel.html#R1".
			String url = (targetPath == null ? "" : targetPath) + "#" + relationship.getId();
			cell.setContent("<a class=\"ItemLink\" href=\"" + url + "\">" + name + "</a>");
		}
		return cell;
	}
}
