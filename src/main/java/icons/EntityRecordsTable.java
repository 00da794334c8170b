package icons;

/**
 * Writes the records (sample data) of a database table as a table: a heading row with the
 * column names, then one row per record holding its value for each column (empty where the
 * record has none). Tables without records, and other sources, write nothing.
 */
public class EntityRecordsTable extends Condition2 {

	private String width;

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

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
		ModelElement[] columns = element.toChildrenArray(DbColumn.MODEL_TYPE);
		TableLayout table = new TableLayout();
		table.setWidth(width);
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
					if (cell.getColumn() == column) {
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

	private static TableCell textCell(String text) {
		TableCell cell = new TableCell();
		Paragraph paragraph = new Paragraph();
		paragraph.setText(text);
		cell.addContent(paragraph);
		return cell;
	}
}
