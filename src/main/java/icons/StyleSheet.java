/*
 * A mutable holder keyed by a final id. Its three formats start as null and are set one by one
 * after construction. Nothing here checks or merges them.
 */
package icons;

/**
 * A named style of a drawing file: the fill, line and text block format its shapes take when they
 * set none.
 */
public class StyleSheet {

	/**
	 * Fixed at construction; StyleSheet2 uses it as the key of its map.
	 */
	private final String id;
	private FillFormat fill;
	private LineFormat line;
	private v.TextBlock textBlock;

	public StyleSheet(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public FillFormat getFill() {
		return fill;
	}

	public void setFill(FillFormat fill) {
		this.fill = fill;
	}

	public LineFormat getLine() {
		return line;
	}

	public void setLine(LineFormat line) {
		this.line = line;
	}

	/** The text block format (read by VisioReader); null when the style sets none. */
	public v.TextBlock getTextBlock() {
		return textBlock;
	}

	public void setTextBlock(v.TextBlock textBlock) {
		this.textBlock = textBlock;
	}
}
