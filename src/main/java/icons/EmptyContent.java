/*
 * A Paragraph whose text is set to the empty string when it is constructed.
 */
package icons;

/**
 * The content of a cell that shows nothing: an empty paragraph, so the cell still has a line.
 */
public class EmptyContent extends Paragraph {

	public EmptyContent() {
		setText("");
	}
}
