/*
 * Builds the table in memory from a DbTable's records and columns, then passes it to
 * TableLayout.apply for output. Each row has one cell per column, in column order, so every row
 * lines up with the heading.
 */
package icons;

/**
 * Writes the records (sample data) of a database table as a table: a heading row with the
 * column names, then one row per record holding its value for each column (empty where the
 * record has none). Tables without records, and other sources, write nothing.
 */
public class EntityRecordsTable extends TableReport {


	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		if (!(element instanceof DbTable)) {
			return;
		}
		ModelElement[] records = element.toChildrenArray(EntityRecord.MODEL_TYPE);
		if (records == null || records.length == 0) {
			return;
		}
		// The columns are read once and shared by the heading and every row, which keeps the cells
		// aligned.
		ModelElement[] columns = element.toChildrenArray(DbColumn.MODEL_TYPE);
		TableLayout table = new TableLayout();
		table.setWidth(getWidth());
		TableRowLayout heading = new TableRowLayout();
		for (ModelElement column : columns) {
			heading.addCell(textCell(ElementNames.getName(column)));
		}
		table.addRow(heading);
		for (ModelElement record : records) {
			EntityRecordCell[] cells = ((EntityRecord) record).getCells();
			TableRowLayout row = new TableRowLayout();
			for (ModelElement column : columns) {
				String value = "";
				for (EntityRecordCell cell : cells) {
					// Cells are matched to columns by identity. A cell whose column is gone never
					// matches, and when two cells name the same column the first one wins.
					if (cell.getColumn() == column) {
						// For example, a record with cells only for A and C among columns A, B and
						// C gives the row: A's value, "", C's value.
						value = cell.getValue() == null ? "" : cell.getValue();
						break;
					}
				}
				row.addCell(textCell(value));
			}
			table.addRow(row);
		}
		table.apply(out, source, context, sink);
	}
}
