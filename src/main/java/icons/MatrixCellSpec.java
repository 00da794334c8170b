/*
 * Wraps a built MatrixCell together with its row and column elements, and derives everything a
 * plug-in reads from it. Every getter accepts a null cell, which stands for an unrelated pair. The
 * number of values drives both the tooltip and the state.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * One cell of a built matrix with the row element and column element it stands between: what a
 * plug-in reads of the cell (its value texts, text, font style, colour, tooltip and state).
 */
public class MatrixCellSpec {
	/** The row and column elements are not related. */
	public static final int STATE_EMPTY = 0;
	/** One relationship relates the row and column elements. */
	public static final int STATE_SINGLE = 1;
	/** Several relationships relate the row and column elements. */
	public static final int STATE_MULTIPLE = 2;

	private final DiagramElement first;
	private final DiagramElement second;
	private final MatrixCell cell;

	/** The cell between the row element (first) and column element (second); cell null when empty. */
	public MatrixCellSpec(DiagramElement first, DiagramElement second, MatrixCell cell) {
		this.first = first;
		this.second = second;
		this.cell = cell;
	}

	/** The row element. */
	public DiagramElement getFirst() {
		return first;
	}

	/** The column element. */
	public DiagramElement getSecond() {
		return second;
	}

	/** The texts of the cell's values, one per relationship; empty for an empty cell. */
	public String[] getValue() {
		CellValue[] values = cell == null ? null : cell.getValues();
		if (values == null) {
			// A new empty array, never null, so callers can use its length directly.
			return new String[0];
		}
		String[] texts = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// Null values stay as null entries, so the array length still equals the number of
			// values.
			texts[i] = values[i] == null ? null : values[i].getText();
		}
		return texts;
	}

	/** The text the cell shows; null for an empty cell. */
	public String getText() {
		return cell == null ? null : cell.getText();
	}

	/** The font style of the cell text (a java.awt.Font style); plain when the cell has no font. */
	public int getStyle() {
		Font font = cell == null ? null : cell.getFont();
		return font == null ? Font.PLAIN : font.getStyle();
	}

	/** The colour of the cell text; null when the cell is empty or its values differ in colour. */
	public Color getColor() {
		return cell == null ? null : cell.getForeground();
	}

	/** The value texts one a line, under the names of the row and column elements; null when empty. */
	public String getTooltip() {
		String[] texts = getValue();
		// A cell whose values array is empty has no tooltip either.
		if (texts.length == 0) {
			return null;
		}
		StringBuilder tooltip = new StringBuilder();
		// A missing element is written as an empty name, so the first line still carries the " - "
		// separator.
		tooltip.append(first == null ? "" : first.getNickname()).append(" - ").append(second == null ? "" : second.getNickname());
		for (String text : texts) {
			// Null texts are left out of the tooltip, although they still count toward the state.
			if (text != null) {
				tooltip.append('\n').append(text);
			}
		}
		return tooltip.toString();
	}

	/** {@link #STATE_EMPTY}, {@link #STATE_SINGLE} or {@link #STATE_MULTIPLE}, by the number of values. */
	public int getState() {
		int count = getValue().length;
		// Counts values, not distinct texts: two relationships with the same name still give
		// STATE_MULTIPLE.
		return count == 0 ? STATE_EMPTY : count == 1 ? STATE_SINGLE : STATE_MULTIPLE;
	}
}
