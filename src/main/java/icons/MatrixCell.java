package icons;

/**
 * A cell of a matrix diagram (one row element against one column element): the values it shows.
 */
public class MatrixCell {
	private final CellValue[] values;

	public MatrixCell(CellValue[] values) {
		this.values = values;
	}

	/** The values of the cell, in order (null when it has none). */
	public CellValue[] getValues() {
		return values;
	}

	/** The texts of the values joined without separator; null when no value has a text. */
	public String getText() {
		if (values == null) {
			return null;
		}
		StringBuilder text = null;
		for (CellValue value : values) {
			if (value != null && value.getText() != null) {
				if (text == null) {
					text = new StringBuilder();
				}
				text.append(value.getText());
			}
		}
		return text == null ? null : text.toString();
	}
}
