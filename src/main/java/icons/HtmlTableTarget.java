/*
 * Starts with zero columns so that the first header row sets the column count; while excluded,
 * ending the table does nothing.
 */
package icons;

/**
 * A table of an HTML report that a report section fills: the columns are set by the first header
 * row, and a table that is not included writes nothing when it ends.
 */
public class HtmlTableTarget extends HtmlTableCellWriter implements ReportTableTarget {
	private boolean included = true;

	public HtmlTableTarget(HtmlTable2 context) {
		super(0, context);
	}

	public boolean isIncluded() {
		return included;
	}

	public void setIncluded(boolean value) {
		included = value;
	}

	/**
	 * Adds the headers as a row of the table and returns the row's index; as the first row, it sets
	 * the table's number of columns.
	 */
	public int addHeaderRow(String[] headers) {
		// This takes effect only while no rows exist; a later header row keeps the count, and
		// addRow drops any extra headers.
		setColumns(headers.length);
		return addRow(headers);
	}

	public void endTable() {
		if (included) {
			super.endTable();
		}
	}
}
