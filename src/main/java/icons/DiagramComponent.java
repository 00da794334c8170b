/*
 * Builds the HTML table that shows a diagram in a report page, and works out the relative links
 * from report text to element pages. Row and cell helpers all lead to addRow, and createCell is
 * the hook subclasses override to style cells. getLink first checks the context's id filter. When
 * the element passes, getLink hands over to getElementPath, which joins the optional
 * "contentFolder" setting to the element id and ".html".
 */
package icons;

/**
 * A table that shows a diagram, or a part of one, in a report page.
 */
public class DiagramComponent extends HtmlTable {

	public DiagramComponent() {
	}

	public void setStyleClass(String styleClass) {
		setCssClass(styleClass);
	}

	/** Same as {@link #addRow(HtmlTableRow)}. */
	public void appendRow(HtmlTableRow row) {
		addRow(row);
	}

	/** A cell holding the given text (HTML); subclasses style it. */
	protected HtmlTableCell createCell(String text) {
		HtmlTableCell cell = new HtmlTableCell();
		cell.setContent(text);
		return cell;
	}

	/** Adds one row with one cell holding the given HTML. */
	public void setHtmlText(String html) {
		addRow(new HtmlTableRow().addCell(createCell(html)));
	}

	/**
	 * The link to the report page of the element, or null when the report leaves it out (its
	 * filter, if any, does not hold the element).
	 */
	public static String getLink(ModelElement2 element, DiagramContext context) {
		if (element == null || context == null) {
			return null;
		}
		IdFilter filter = context.getFilter();
		// With no filter every element gets a link; with one, an element the filter does not hold
		// gets null rather than a path.
		if (filter != null && !filter.containsElement(element.getId())) {
			return null;
		}
		return getElementPath(element, context);
	}

	/**
	 * The report page of an element, relative to the report root: the folder named by the
	 * context's "contentFolder" setting (none by default) and the element id. Null for an
	 * element without id.
	 */
	public static String getElementPath(MetaModelId element, DiagramContext context) {
		if (element == null || element.getId() == null) {
			return null;
		}
		// A null context is allowed here and simply means no folder.
		String folder = context != null ? context.getSetting("contentFolder") : null;
		String page = element.getId() + ".html";
		// Example: folder "content" and id "A1" give "content/A1.html"; an unset or empty folder
		// gives "A1.html".
		return folder == null || folder.length() == 0 ? page : folder + "/" + page;
	}
}
