package icons;

/**
 * How the text of a sheet cell is laid out.
 */
public enum TextFormat {
	/** On one line, cut at the cell's edge. */
	PLAIN,
	/** Wrapped onto several lines within the cell's width. */
	WRAP
}
