/*
 * Runs the child template nodes into a private context, keeps only the TableRow parts they
 * produce, and hands those rows to a TableLayout. The layout also gets this element's width,
 * column widths and row colours, and it alone writes into the caller's output.
 */
package icons;

/**
 * Writes a table whose rows are the rows its child nodes write (see {@link TableRowElement}):
 * the children run into a scratch output, and every row found there goes into the table, in
 * order. The table has the width, the column widths and the row colours read from the template.
 */
public class TableBlockElement extends Condition2 {

	private String width;
	private int[] columnWidths;
	/**
	 * Passed to TableLayout as it is; the layout keeps its own copy.
	 */
	private int[] rowBackgroundColors;

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setColumnWidths(int[] columnWidths) {
		this.columnWidths = columnWidths;
	}

	public void setRowBackgroundColors(int[] rowBackgroundColors) {
		this.rowBackgroundColors = rowBackgroundColors;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// The children write into this fresh context instead of into out, so their rows can be
		// gathered. Any part that is not a TableRow is dropped.
		ExportContext rows = new ExportContext();
		forward(rows, source, context, sink);
		TableLayout table = new TableLayout();
		table.setWidth(width);
		table.setColumnWidths(columnWidths);
		table.setRowBackgroundColors(rowBackgroundColors);
		for (Object part : rows.getParts()) {
			if (part instanceof TableRow) {
				table.addRow((TableRow) part);
			}
		}
		// Only the assembled table reaches the caller's context; the children's raw output never
		// does.
		table.apply(out, source, context, sink);
	}
}
