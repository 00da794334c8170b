/*
 * Holds, fixed when it is built, the display text and int colour of one matrix cell value.
 */
package icons;

/**
 * One value shown in a cell of a matrix diagram: its text and its color (RGB).
 */
public class CellValue {
	private final String text;
	private final int color;

	public CellValue(String text, int color) {
		this.text = text;
		this.color = color;
	}

	/** The text shown, or null when the value has none. */
	public String getText() {
		return text;
	}

	/** The RGB color of the value. */
	public int getColor() {
		return color;
	}
}
