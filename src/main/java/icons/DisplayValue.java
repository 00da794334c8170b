/*
 * Immutable text holder whose toString is the text itself, so it prints as the cell content.
 */
package icons;

/** A value as a grid shows it: the text of a cell that holds several items, one per line. */
public class DisplayValue {

	private final String text;

	public DisplayValue(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return text;
	}
}
