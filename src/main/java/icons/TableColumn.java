/*
 * Holds the heading text and width of one table column as a simple mutable value.
 */
package icons;

/**
 * A column of a table drawn in a diagram or written in a report: its heading text and width
 * (in pixels on a diagram, in percent of the table width in a report).
 */
public class TableColumn {
	private String text;
	private int width;

	public TableColumn() {
		// Leaves the heading null and the width 0.
		this(null, 0);
	}

	public TableColumn(String text, int width) {
		this.text = text;
		this.width = width;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		// Returns the heading itself, so a column without a heading yields null.
		return text;
	}
}
