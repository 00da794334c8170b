/*
 * Holds the values drawn in one matrix cell and derives the cell's text and colour from them.
 * getText joins the value texts, and getForeground returns a colour only when all non-null values
 * agree. Both skip null entries.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * A cell of a matrix diagram (one row element against one column element): the values it shows.
 */
public class MatrixCell {
	private final CellValue[] values;
	private final Font font;

	public MatrixCell(CellValue[] values) {
		this(values, null);
	}

	/** A cell whose text is shown in the font (null for the document's font). */
	public MatrixCell(CellValue[] values, Font font) {
		this.values = values;
		this.font = font;
	}

	/** The font of the cell text, or null for the document's font. */
	public Font getFont() {
		return font;
	}

	/**
	 * The colour the cell text is drawn in: the colour of its values when they all share one;
	 * null when the cell has no values or they differ in colour.
	 */
	public Color getForeground() {
		if (values == null || values.length == 0) {
			return null;
		}
		Integer rgb = null;
		for (CellValue value : values) {
			if (value == null) {
				continue;
			}
			if (rgb == null) {
				rgb = Integer.valueOf(value.getColor());
			} else if (rgb.intValue() != value.getColor()) {
				return null;
			}
		}
		// Also null when every value is null.
		return rgb == null ? null : new Color(rgb.intValue());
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
		// Values with texts "a" and "b" give "ab", because no separator is added.
		return text == null ? null : text.toString();
	}
}
