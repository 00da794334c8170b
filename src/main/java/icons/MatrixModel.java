/*
 * Reads and writes a matrix diagram's settings as named properties of the diagram, under the key
 * constants below. The setters store raw values without any check. getMatrixDefinition reads them
 * back into one MatrixDefinition and replaces each value of the wrong type with a default.
 */
package icons;

import java.awt.Font;

/**
 * The matrix settings of a matrix diagram, kept as diagram properties: the model type of the row
 * elements and of the column elements, the relationship types that mark a cell (none: any
 * relationship), the mark shown for a relationship without a name, and the colour and font of
 * marked cells.
 */
public class MatrixModel {

	public static final String ROW_MODEL_TYPE = "rowModelType";
	public static final String COLUMN_MODEL_TYPE = "columnModelType";
	public static final String RELATIONSHIP_TYPES = "relationshipTypes";
	public static final String CELL_MARK = "cellMark";
	public static final String CELL_COLOR = "cellColor";
	public static final String CELL_FONT = "cellFont";

	/** The mark of a cell whose relationship has no name: a tick. */
	public static final String DEFAULT_MARK = "\u2713";
	/** The colour of a marked cell: light green. */
	public static final int DEFAULT_COLOR = 0xCCFFCC;

	/**
	 * Nothing is cached here, so each read sees the diagram's current property values.
	 */
	private final MatrixDiagram diagram;

	public MatrixModel(MatrixDiagram diagram) {
		this.diagram = diagram;
	}

	public MatrixDiagram getDiagram() {
		return diagram;
	}

	/** The settings as they are now. */
	public MatrixDefinition getMatrixDefinition() {
		// Each property is tested with instanceof, so a missing value or one of another type falls
		// back. A non-string mark gives DEFAULT_MARK, a non-Integer colour gives DEFAULT_COLOR and
		// a non-Font font gives null. Relationship types that are not a string reach parseList as
		// null.
		Object types = diagram.getProperty(RELATIONSHIP_TYPES);
		Object mark = diagram.getProperty(CELL_MARK);
		Object color = diagram.getProperty(CELL_COLOR);
		Object font = diagram.getProperty(CELL_FONT);
		return new MatrixDefinition(stringOf(ROW_MODEL_TYPE), stringOf(COLUMN_MODEL_TYPE),
				ConditionReader.parseList(types instanceof String ? (String) types : null),
				mark instanceof String ? (String) mark : DEFAULT_MARK,
				color instanceof Integer ? ((Integer) color).intValue() : DEFAULT_COLOR,
				font instanceof Font ? (Font) font : null);
	}

	public void setRowModelType(String modelType) {
		diagram.setProperty(ROW_MODEL_TYPE, modelType);
	}

	public void setColumnModelType(String modelType) {
		diagram.setProperty(COLUMN_MODEL_TYPE, modelType);
	}

	/** The relationship types as a comma-separated list; null or empty for any relationship. */
	public void setRelationshipTypes(String types) {
		diagram.setProperty(RELATIONSHIP_TYPES, types);
	}

	/**
	 * A missing value and an empty string both give null, so a row type stored as "" reads back as
	 * null.
	 */
	private String stringOf(String key) {
		Object value = diagram.getProperty(key);
		return value instanceof String && ((String) value).length() > 0 ? (String) value : null;
	}
}
