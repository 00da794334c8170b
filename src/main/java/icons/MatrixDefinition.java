/*
 * Immutable settings for building a matrix: which model types form the rows and columns, which
 * relationship types count, and the mark, colour and font that MatrixBuilder gives each cell
 * value.
 */
package icons;

import java.awt.Font;

/**
 * What a matrix shows (see {@link MatrixModel}): its row and column element types, the
 * relationship types that mark a cell, and how a marked cell looks.
 */
public class MatrixDefinition {

	private final String rowModelType;
	private final String columnModelType;
	private final String[] relationshipTypes;
	/**
	 * The text used for a cell value when its relationship has no name.
	 */
	private final String mark;
	private final int cellColor;
	private final Font cellFont;

	public MatrixDefinition(String rowModelType, String columnModelType, String[] relationshipTypes,
			String mark, int cellColor, Font cellFont) {
		this.rowModelType = rowModelType;
		this.columnModelType = columnModelType;
		this.relationshipTypes = relationshipTypes;
		this.mark = mark;
		this.cellColor = cellColor;
		this.cellFont = cellFont;
	}

	/** The model type of the row elements; null when not chosen (no rows). */
	public String getRowModelType() {
		return rowModelType;
	}

	/** The model type of the column elements; null when not chosen (no columns). */
	public String getColumnModelType() {
		return columnModelType;
	}

	/** Whether a relationship of the type marks a cell: any type does when no types are listed. */
	public boolean acceptsRelationship(String modelType) {
		if (relationshipTypes == null || relationshipTypes.length == 0) {
			return true;
		}
		for (String type : relationshipTypes) {
			// Matches the element's model type exactly, with case-sensitive String.equals.
			if (type.equals(modelType)) {
				return true;
			}
		}
		return false;
	}

	public String getMark() {
		return mark;
	}

	/** The colour (RGB) of a marked cell. */
	public int getCellColor() {
		return cellColor;
	}

	/** The font of the cell texts, or null for the document's font. */
	public Font getCellFont() {
		return cellFont;
	}
}
