/*
 * Every body row starts in createLabelRow, which picks the stripe and advances rowCount, and ends
 * in addTableRow, which appends it and advances bodyRows. The header goes in through the inherited
 * addRow and counts in neither. The value helpers build the second cell from text, HTML, nested
 * tables or links. All links to elements and diagrams pass the report context's IdFilter, so an
 * item the report leaves out shows as plain text rather than a link. Text values are HTML-escaped
 * here, while values passed as HTML are placed as given.
 */
package icons;

/**
 * The name/value table of a report page: a header row with the two column titles, then one row
 * per property, the rows striped ("TableRow1", "TableRow2") on the running row count. Values are
 * written as text, as links to the elements they name, or as nested tables.
 */
public class PropertyTable extends HtmlTable {
	/** The rows written so far, for striping; subclasses that add their own rows count them. */
	protected int rowCount;
	/**
	 * Rows appended through addTableRow; it only tells whether the body is empty.
	 */
	private int bodyRows;

	/** A table with the two column titles (no header row when both are null). */
	public PropertyTable(String nameHeader, String valueHeader) {
		super("PropertyTable");
		setWidth("100%");
		// Leaving out both titles skips the header row; a single null title gives an empty header
		// cell.
		if (nameHeader != null || valueHeader != null) {
			HtmlTableRow header = new HtmlTableRow("TableHeader");
			header.addCell(headerCell(nameHeader));
			header.addCell(headerCell(valueHeader));
			addRow(header);
		}
	}

	/** A table titled with the context's property and value headers. */
	public PropertyTable(ReportContext context) {
		this(context.labels.propertyHeader, context.labels.valueHeader);
	}

	private static HtmlTableCell headerCell(String title) {
		HtmlTableCell cell = new HtmlTableCell("TableHeaderLine");
		// A null title becomes an empty cell; any other title is escaped.
		cell.addText(title == null ? "" : HtmlEscaper.escape(title), "TableHeaderText");
		return cell;
	}

	/** Whether a row was added below the header. */
	public boolean hasContent() {
		return bodyRows > 0;
	}

	/** The number of rows written so far (the striping count). */
	public int getRowCount() {
		return rowCount;
	}

	/** The style of the next row: rows alternate between two styles. */
	protected String nextRowStyle() {
		// Read before createLabelRow increments rowCount, so the first body row is TableRow1, the
		// second TableRow2, and so on.
		return rowCount % 2 == 0 ? "TableRow1" : "TableRow2";
	}

	/** Adds a finished row below the header. */
	public void addTableRow(HtmlTableRow row) {
		addRow(row);
		bodyRows++;
	}

	/** A new striped row holding the label cell; the caller adds the value cell and the row. */
	public HtmlTableRow createLabelRow(String label) {
		HtmlTableRow row = new HtmlTableRow(nextRowStyle());
		// Counted here rather than in addTableRow, so a label row that is made but never added
		// still shifts the stripes of later rows.
		rowCount++;
		HtmlTableCell cell = new HtmlTableCell("TableLabel");
		// The label column takes 30% of the row width.
		cell.setWidth(percentWidth(0.3f));
		// The label goes in unescaped, so it is treated as HTML.
		cell.addText(label == null ? "" : label, "TableLabelText");
		row.addCell(cell);
		return row;
	}

	/** A width given as part of the table: 0.25f gives "25%". */
	protected String percentWidth(float part) {
		// Rounds part times 100: 0.3f gives "30%", and 0.125f gives 12.5, rounded to "13%".
		return Math.round(part * 100) + "%";
	}

	/**
	 * Adds a row of the label and the value, both HTML; indent is the left indent of the value in
	 * em (0 for none).
	 */
	protected void addRow(String label, String value, float indent) {
		HtmlTableRow row = createLabelRow(label);
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		// Zero or negative indents add no style. 1.5f gives "padding-left:1.5em", and 2f gives
		// "padding-left:2.0em" because the float is concatenated as is.
		if (indent > 0) {
			cell.setStyle("padding-left:" + indent + "em");
		}
		// A null value gives an empty cell, but the row is still added and striped.
		cell.setContent(value == null ? "" : value);
		row.addCell(cell);
		addTableRow(row);
	}

	/** Adds a row of the label and the value (both HTML); multiline keeps the value's line breaks. */
	public void addValueRow(String label, String value, boolean multiline) {
		addRow(label, multiline ? lineBreaks(value) : value, 0);
	}

	/** Adds a row of the label and the plain text value; multiline keeps its line breaks. */
	public void addText(String label, String text, boolean multiline) {
		// Escaping happens before line breaks become <br/>, so the inserted tags survive while
		// markup in the text shows literally.
		addValueRow(label, HtmlEscaper.escape(text == null ? "" : text), multiline);
	}

	private static String lineBreaks(String html) {
		// CRLF is folded to LF first, so each Windows line ending gives one break: "a\r\nb"
		// becomes "a<br/>b", not two breaks.
		return html == null ? "" : html.replace("\r\n", "\n").replace("\n", "<br/>");
	}

	/**
	 * Adds the property's row: an element value as a link to the element, a list of elements as
	 * their links one per line, anything else as its text. A null property adds nothing.
	 */
	public void addProperty(ModelElement2 element, ModelProperty property, ReportContext context) {
		if (property == null) {
			return;
		}
		// The label comes from StringEscaper.propertyLabel applied to the property's name.
		addPropertyValue(StringEscaper.propertyLabel(property.getName()), property, context);
	}

	/** Adds a row of the label and the property's value (see {@link #addProperty}). */
	public void addPropertyValue(String label, ModelProperty property, ReportContext context) {
		Object value = property.getValueAsObject();
		// The value's runtime type picks the row: a single element, an element array, or anything
		// else as escaped multiline text.
		if (value instanceof ModelElement2) {
			addElement(label, (ModelElement2) value, context);
		} else if (value instanceof ModelElement2[]) {
			StringBuilder html = new StringBuilder();
			for (ModelElement2 item : (ModelElement2[]) value) {
				// The separator goes before every link except the first. Three elements give
				// link<br/>link<br/>link, and an empty array gives an empty value cell.
				if (html.length() > 0) {
					html.append("<br/>");
				}
				// A null text makes each link use the element's nickname.
				html.append(elementLink(item, context, null));
			}
			// Passed as HTML without line-break conversion, since the links and breaks are already
			// markup.
			addValueRow(label, html.toString(), false);
		} else {
			addText(label, property.getValueAsString(), true);
		}
	}

	/** Adds a row of the label and a link to the element. */
	public void addElement(String label, ModelElement2 element, ReportContext context) {
		HtmlTableRow row = createLabelRow(label);
		// A null element still adds the row, with an empty value cell.
		row.addCell(element == null ? new HtmlTableCell("TableContent") : createElementCell(element, context));
		addTableRow(row);
	}

	/** Adds a row of the label and a link to the diagram (see {@link #createDiagramCell}). */
	public void addDiagram(String label, DiagramElement3 diagram, ReportContext context) {
		HtmlTableRow row = createLabelRow(label);
		row.addCell(createDiagramCell(diagram, context));
		addTableRow(row);
	}

	/**
	 * A cell linking to the diagram, named by the diagram's name; a diagram the report leaves out
	 * shows as plain text.
	 */
	public HtmlTableCell createDiagramCell(DiagramElement3 diagram, ReportContext context) {
		return createDiagramLinkCell(diagram, HtmlEscaper.escape(diagram.getName()), context);
	}

	/**
	 * A cell linking to the shape on its diagram, named by the shape's element (or the shape's
	 * name); a shape of a diagram the report leaves out shows as plain text.
	 */
	public HtmlTableCell createComponentCell(ComponentState component, ReportContext context) {
		ModelElement2 element = component.getModelElement();
		// The shape's element's nickname is preferred; a shape with no element falls back to its
		// own name.
		String name = HtmlEscaper.escape(element != null ? element.getNickname() : component.getName());
		// The link targets the shape's diagram, not the shape itself.
		return createDiagramLinkCell(component.getDiagram(), name, context);
	}

	/**
	 * A cell showing the (escaped) name as a link to the diagram, or as plain text when there is no
	 * diagram, it has no id, or the report leaves it out.
	 */
	private HtmlTableCell createDiagramLinkCell(DiagramElement3 diagram, String name, ReportContext context) {
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		IdFilter filter = context.getFilter();
		// A null filter lets every diagram with an id link. Otherwise a diagram id the filter does
		// not contain shows as plain text.
		if (diagram == null || diagram.getId() == null || (filter != null && !filter.containsDiagram(diagram.getId()))) {
			cell.setContent(name);
		} else {
			// The name arrives already escaped, and the anchor is "#" followed by the diagram's
			// id.
			cell.setContent("<a class=\"ItemLink\" href=\"#" + diagram.getId() + "\">" + name + "</a>");
		}
		return cell;
	}

	/** A cell linking to the referred file under the text, with the title as its tooltip. */
	public HtmlTableCell createFileCell(FileRef file, String text, String title, ReportContext context) {
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		// The URL, title and text are all escaped before going into the attributes and the link
		// text.
		cell.setContent("<a class=\"ItemLink\" href=\"" + HtmlEscaper.escape(file.getUrl()) + "\" title=\""
			+ HtmlEscaper.escape(title) + "\">" + HtmlEscaper.escape(text) + "</a>");
		return cell;
	}

	/** Adds a row of the label and a nested table. */
	public void addTable(String label, HtmlTable table, ReportContext context) {
		HtmlTableRow row = createLabelRow(label);
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		cell.add(table);
		row.addCell(cell);
		addTableRow(row);
	}

	/** Adds a row of the label and the nested tables one below another. */
	public void addTables(String label, HtmlTable[] tables, ReportContext context) {
		HtmlTableRow row = createLabelRow(label);
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		// Tables go into one cell in array order. An empty array gives an empty cell, and the row
		// is still added.
		for (HtmlTable table : tables) {
			cell.add(table);
		}
		row.addCell(cell);
		addTableRow(row);
	}

	/** A cell linking to the element, named by its nickname. */
	public HtmlTableCell createElementCell(ModelElement2 element, ReportContext context) {
		return createNamedElementCell(element, context, element.getNickname());
	}

	/** A cell linking to the element under the given text. */
	public HtmlTableCell createNamedElementCell(ModelElement2 element, ReportContext context, String text) {
		HtmlTableCell cell = new HtmlTableCell("TableContent");
		cell.setContent(elementLink(element, context, text));
		return cell;
	}

	/**
	 * Where the element is written in the report: its bookmark in the page ("#" and its id), or
	 * null when the report leaves it out.
	 */
	public String getElementUrl(ModelElement2 element, ReportContext context) {
		// An element without an id has nothing to bookmark, so it gets no URL.
		if (element == null || element.getId() == null) {
			return null;
		}
		IdFilter filter = context.getFilter();
		// As with diagrams, a null filter includes every element.
		if (filter != null && !filter.containsElement(element.getId())) {
			return null;
		}
		return "#" + element.getId();
	}

	private String elementLink(ModelElement2 element, ReportContext context, String text) {
		// The text is escaped here, so callers pass plain text; a null text falls back to the
		// nickname.
		String name = HtmlEscaper.escape(text != null ? text : element.getNickname());
		String url = getElementUrl(element, context);
		if (url == null) {
			// Elements the report leaves out show as their escaped name only.
			return name;
		}
		return "<a class=\"ItemLink\" href=\"" + url + "\">" + name + "</a>";
	}
}
