/*
 * A report cell at a column and row whose value is the fixed text given at construction.
 */
package icons;

/**
 * A sheet cell that holds text.
 */
public class TextCell extends ReportCell {
	private final String text;

	public TextCell(int column, int row, String text) {
		super(column, row);
		this.text = text;
	}

	@Override
	public Object getValue() {
		return text;
	}
}
