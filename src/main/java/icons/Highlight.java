/*
 * Wraps a colour written as six hex digits and parses it into an RGB int on demand.
 */
package icons;

/**
 * The background colour of highlighted text, as six hexadecimal digits ("FFFF00" is yellow).
 */
public class Highlight {
	private final String color;

	public Highlight(String color) {
		this.color = color;
	}

	public String getColor() {
		return color;
	}

	/** The colour as an RGB value. */
	public int getRgb() {
		return Integer.parseInt(color, 16);
	}
}
