/*
 * A Table that also holds a caption, which is set together with the column widths, and that
 * renders itself for any source.
 */
package icons;

/**
 * The table a matrix diagram is written as: a table with a caption, written into the output
 * when the diagram is handed to it.
 */
public class MatrixTable extends Table {

	private String caption;

	public String getCaption() {
		return caption;
	}

	/** Sets the caption and the widths of the data columns, in pixels. */
	public void setCaptionAndWidths(String caption, int[] columnWidths) {
		this.caption = caption;
		// The header column keeps the width it has now; only the data column widths come from the
		// caller.
		setColumnWidths(getHeaderColumnWidth(), columnWidths);
	}

	/** Writes the table into the output, whatever the source. */
	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		render(out, source, context, sink);
	}
}
