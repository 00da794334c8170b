/*
 * Writes its children into a separate context, keeps only the TableCell parts they produced, and
 * adds those cells, in order, as one TableRowLayout in the output.
 */
package icons;

/**
 * Writes a table row (for the enclosing {@link TableBlockElement}) whose cells are the cells its
 * child nodes write; a row colour given in the template overrides the table's row colours.
 */
public class TableRowElement extends Condition2 {

	private Integer background;

	public Integer getBackground() {
		return background;
	}

	public void setBackground(Integer background) {
		this.background = background;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// A private context keeps the children's output from landing directly in the enclosing
		// table.
		ExportContext cells = new ExportContext();
		forward(cells, source, context, sink);
		TableRowLayout row = new TableRowLayout();
		// Without a colour, the row's background stays null.
		if (background != null) {
			row.setBackground(background.intValue());
		}
		// Parts that are not cells are dropped.
		for (Object part : cells.getParts()) {
			if (part instanceof TableCell) {
				row.addCell((TableCell) part);
			}
		}
		out.add(row);
	}
}
