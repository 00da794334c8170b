package icons;

/**
 * Writes the sections and tables of a generated report document.
 */
public interface TableFactory {
	/** Starts a table with the number of columns; its cells are written through the writer returned. */
	TableCellWriter createTable(int columns, ReportContext context);

	/** Same as {@link #createTable}. */
	TableCellWriter createWriter(int columns, ReportContext context);

	/** Writes a section title in the format. */
	void addSection(String title, FormatOption option, ReportContext context);

	/** Writes out what the factory still holds. */
	void finish();
}
