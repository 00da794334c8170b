/*
 * Concrete BaseTableWriter whose constructor calls initStyles, so the header and body renderers
 * exist before any write. Heading rows written here use headerStyle for visible columns and
 * bodyStyle for hidden ones. Value rows go to the base writeCells, with null per-column hints
 * unless hints are passed in. writeDiagrams and writeModels do nothing.
 */
package icons;

public class TableWriter extends BaseTableWriter {
	
	public TableWriter() {
		super();
		initStyles();
	}
	
	protected void writeStrings(ReportSheet worksheet, int column, int row, String[] headings, boolean[] tagVisible) {
		writeStrings(worksheet, column, row, headings, tagVisible, false);
	}

	/**
	 * Unlike the base writeStrings, this styles each heading by tagVisible: visible or missing
	 * entries get headerStyle and hidden ones get bodyStyle. The delete heading always uses
	 * headerStyle.
	 */
	protected void writeStrings(ReportSheet worksheet, int column, int row, String[] headings, boolean[] tagVisible, boolean deleteColumn) {
		int count = headings.length;
		for (int i = 0; i < count; i++) {
			boolean visible = true;
			if (tagVisible != null && tagVisible.length > i) {
				visible = tagVisible[i];
			}
			CellRenderer style = null;
			if (visible) {
				style = getHeaderStyle();
			} else {
				style = getBodyStyle();
			}
 			writeCell(worksheet, column + i, row, headings[i], style);
 		}
		if (deleteColumn) {
			writeCell(worksheet, column + count, row, "Delete ?", getHeaderStyle());
		}
	}

	protected void writeCells(ReportSheet worksheet, int column, int row, Object[] cellValues, boolean[] tagVisible) {
		writeCells(worksheet, column, row, cellValues, tagVisible, false);
	}

	/**
	 * With null hints, hidden columns get unwrap(null), and visible ones get only the hints that
	 * writeCell derives from the value (number format, wrapped text).
	 */
	protected void writeCells(ReportSheet worksheet, int column, int row, Object[] cellValues, boolean[] tagVisible, boolean deleteColumn) {
		super.writeCells(worksheet, column, row, cellValues, tagVisible, deleteColumn, null);
	}

	@Override
	protected void writeCells(ReportSheet worksheet, int column, int row, Object[] cellValues, boolean[] tagVisible, boolean deleteColumn, ColumnHint[] hints) {
		super.writeCells(worksheet, column, row, cellValues, tagVisible, deleteColumn, hints);
	}

	@Override
	protected void writeHeader(ReportSheet worksheet) {
		super.writeHeader(worksheet);
	}

	public void writeDiagrams(ReportContext2 context, DiagramEntry[] entries, ExportOptions options) {
	}

	public void writeModels(ReportContext2 context, ModelNode5[] models, ExportOptions options) {
	}

	
}
