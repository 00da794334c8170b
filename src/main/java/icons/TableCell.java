/*
 * Holds the data of one cell of a generated table. The border and alignment fields use null as
 * "inherit from the table", and contents are any objects added in order. Template elements build
 * these cells, and toString gives their plain text.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A cell of a generated table: its contents (paragraphs, nested parts), borders (null keeps the
 * table's border), vertical alignment, column span, and the type and label it was read with.
 */
public class TableCell extends Condition2 {
	/**
	 * Holds any kind of part, such as text objects or nested parts; it is only added to, through
	 * addContent.
	 */
	private final List<Object> contents = new ArrayList<Object>();
	/**
	 * Boolean rather than boolean, so that null can mean "use the table's border" and stay
	 * distinct from an explicit true or false. The same holds for the other three borders.
	 */
	private Boolean topBorder;
	private Boolean bottomBorder;
	private Boolean leftBorder;
	private Boolean rightBorder;
	private String verticalAlignment;
	private CellFill fill;
	/**
	 * 1 means the cell covers a single column.
	 */
	private int columnSpan = 1;
	/**
	 * type and label are set only by the two-argument constructor or by their setters; the
	 * no-argument constructor leaves them null.
	 */
	private String type;
	private String label;

	public TableCell() {
	}

	/** A cell read from a table, with its type and label. */
	public TableCell(String type, String label) {
		this.type = type;
		this.label = label;
	}

	public void addContent(Object content) {
		contents.add(content);
	}

	public List<Object> getContents() {
		// A read-only view of the live list, so callers see later additions but cannot add
		// directly.
		return Collections.unmodifiableList(contents);
	}

	public Boolean getTopBorder() {
		return topBorder;
	}

	public void setTopBorder(Boolean topBorder) {
		this.topBorder = topBorder;
	}

	public Boolean getBottomBorder() {
		return bottomBorder;
	}

	public void setBottomBorder(Boolean bottomBorder) {
		this.bottomBorder = bottomBorder;
	}

	public Boolean getLeftBorder() {
		return leftBorder;
	}

	public void setLeftBorder(Boolean leftBorder) {
		this.leftBorder = leftBorder;
	}

	public Boolean getRightBorder() {
		return rightBorder;
	}

	public void setRightBorder(Boolean rightBorder) {
		this.rightBorder = rightBorder;
	}

	/** "top", "center" or "bottom"; null for the table's alignment. */
	public String getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(String verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	/** The background fill of the cell, or null for the table's background. */
	public CellFill getFill() {
		return fill;
	}

	public void setFill(CellFill fill) {
		this.fill = fill;
	}

	public int getColumnSpan() {
		return columnSpan;
	}

	public void setColumnSpan(int columnSpan) {
		this.columnSpan = columnSpan;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		// Concatenates each content's toString with no separator. An empty cell gives "", and a
		// null content appends "null".
		StringBuilder sb = new StringBuilder();
		for (Object content : contents) {
			sb.append(content);
		}
		return sb.toString();
	}
}
