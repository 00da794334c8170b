/*
 * An immutable snapshot of one matrix cell for plug-in code. It pairs the row and column
 * IModelElement with the values, text, style, colour, tooltip and state worked out elsewhere. It
 * does no work itself: every field is set once in the constructor and returned as given.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.awt.Color;

/**
 * A cell of a matrix diagram as plug-ins read it: the row and column elements it stands between
 * and what it shows (see {@link MatrixCellSpec}).
 */
public class MatrixCellUI {
	private final IModelElement rowElement;
	private final IModelElement columnElement;
	private final String[] values;
	private final String text;
	private final int style;
	private final Color color;
	private final String tooltip;
	private final int state;

	public MatrixCellUI(IModelElement rowElement, IModelElement columnElement, String[] values, String text, int style,
			Color color, String tooltip, int state) {
		this.rowElement = rowElement;
		this.columnElement = columnElement;
		// The array is stored as passed, without copying, so later changes by the caller show
		// through getValues.
		this.values = values;
		this.text = text;
		this.style = style;
		this.color = color;
		this.tooltip = tooltip;
		this.state = state;
	}

	public IModelElement getRowElement() {
		return rowElement;
	}

	public IModelElement getColumnElement() {
		return columnElement;
	}

	/** The texts of the cell's values, one per relationship. */
	public String[] getValues() {
		return values;
	}

	public String getText() {
		return text;
	}

	/** The font style of the text (a java.awt.Font style). */
	public int getStyle() {
		return style;
	}

	public Color getColor() {
		return color;
	}

	public String getTooltip() {
		return tooltip;
	}

	/** One of the MatrixCellSpec STATE_ values. */
	public int getState() {
		return state;
	}
}
