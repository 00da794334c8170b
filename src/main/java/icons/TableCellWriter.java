/*
 * Declares the cell-by-cell interface that report formats implement to write a table. Rows are
 * created by addRow or nextRow, whose returned index addresses the cells in every later write
 * call. The several write overloads cover plain, rich, linked, styled, coloured and image content.
 * A default method builds tagged-value cells on top of the rich-text write.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.awt.Color;

/**
 * Writes a table of a generated report, cell by cell: rows are added and numbered, and each cell
 * gets plain, rich (HTML), linked or styled text, an image, or an element's documentation.
 */
public interface TableCellWriter {

	/** Starts the table. */
	void beginTable();

	/** Ends the table. */
	void endTable();

	/** Breaks the table here (a following row starts a new table). */
	void addTableBreak();

	/** Adds a row holding the values (null for an empty row) and returns its index. */
	int addRow(String[] values);

	/** Adds an empty row and returns its index. */
	int nextRow();

	/** Same as {@link #nextRow()}. */
	int nextRowIndex();

	/** The column titles, written as the table's heading row. */
	void setHeaders(String[] headers);

	/** The title row written above the table. */
	void setTitle(String[] title);

	/** The width of the table's first (label) column, in percent. */
	void setEdgeWidth(int percent);

	/** Gives the columns their default widths. */
	void applyDefaultWidth();

	/**
	 * row is an index returned by addRow, nextRow or nextRowIndex.
	 */
	void setAlign(int row, int column, String align);

	void setVAlign(int row, int column, String valign);

	void writePlainText(int row, int column, String text);

	/** Writes HTML text; false when the writer cannot write it (the caller then writes plain text). */
	boolean writeRichText(int row, int column, String html, ReportContext context);

	/** Writes a link to the bookmark (or to the display id) with the text. */
	void writeLinkedText(int row, int column, String bookmarkId, String displayId, String text, ReportContext context);

	/**
	 * Takes the same arguments as the rich-text write, plus a style for the cell.
	 */
	void writeStyledText(int row, int column, String html, ReportContext context, CellStyle style);

	void write(int row, int column, String text);

	/**
	 * The colours apply to this cell's text only.
	 */
	void write(int row, int column, String text, Color background, Color foreground);

	/**
	 * The html is passed with a report context, as in writeRichText, but nothing is returned to
	 * signal a failure.
	 */
	void write(int row, int column, String html, ReportContext context);

	void write(int row, int column, String html, ReportContext context, CellStyle style);

	/**
	 * An image cell with its own background and foreground colours.
	 */
	void write(int row, int column, ImageInfo image, Color background, Color foreground, ReportContext context);

	/** Writes the element's documentation (or, for business rules, its rule text). */
	void writeElement(int row, int column, IModelElement element, ReportContext context, boolean ruleText);

	/** Writes the element's tagged values (or tagged value definitions) as the table shows them into the cell. */
	default void writeTaggedValues(int row, int column, TaggedValueTable table, IModelElement element, ReportContext context) {
		// Renders the table's HTML for the element and passes it to the four-argument write, so
		// implementers need only that overload unless they override this method.
		write(row, column, table.toHtml(element), context);
	}
}
