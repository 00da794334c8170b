/*
 * Runs the child template nodes into a private context and wraps everything they write in a single
 * TableCell. The cell carries the span, alignment and borders set by TableCellFactory, and it is
 * added to the caller's context as one part for the enclosing row to collect.
 */
package icons;

/**
 * Writes a table cell (for the enclosing {@link TableRowElement}) holding what its child nodes
 * write, in order, with the column span, vertical alignment and borders read from the template
 * (a null border keeps the table's).
 */
public class TableCellElement extends Condition2 {

	/**
	 * Defaults to 1, which the factory uses as its fallback for a missing colSpan.
	 */
	private int columnSpan = 1;
	private String verticalAlignment;
	private Boolean topBorder;
	private Boolean bottomBorder;
	private Boolean leftBorder;
	private Boolean rightBorder;

	public int getColumnSpan() {
		return columnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		this.columnSpan = columnSpan;
	}

	public String getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(String verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public void setBorders(Boolean top, Boolean bottom, Boolean left, Boolean right) {
		topBorder = top;
		bottomBorder = bottom;
		leftBorder = left;
		rightBorder = right;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// The children write into this scratch context, so their parts can be moved into the cell
		// instead of reaching out directly.
		ExportContext content = new ExportContext();
		forward(content, source, context, sink);
		TableCell cell = new TableCell();
		cell.setColumnSpan(columnSpan);
		cell.setVerticalAlignment(verticalAlignment);
		cell.setTopBorder(topBorder);
		cell.setBottomBorder(bottomBorder);
		cell.setLeftBorder(leftBorder);
		cell.setRightBorder(rightBorder);
		for (Object part : content.getParts()) {
			cell.addContent(part);
		}
		// The whole cell is one part of the caller's context, however many parts the children
		// produced.
		out.add(cell);
	}
}
