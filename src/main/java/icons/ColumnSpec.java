/*
 * Immutable value for one column of a laid-out table: its name, its zero-based position and its
 * pixel width, all fixed at construction.
 */
package icons;

/**
 * A column of a laid-out table (a rule of a decision table): its name, its place among the
 * columns and its width in pixels.
 */
public class ColumnSpec {
	private final String name;
	private final int index;
	private final int width;

	public ColumnSpec(String name, int index, int width) {
		this.name = name;
		this.index = index;
		this.width = width;
	}

	public String getName() {
		return name;
	}

	/** The place of the column, from 0. */
	public int getIndex() {
		return index;
	}

	public int getWidth() {
		return width;
	}
}
