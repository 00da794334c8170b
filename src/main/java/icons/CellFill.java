/*
 * Wraps a colour as a cell background fill. fromColor maps a null colour to no fill, and getRGB
 * converts the colour through ColorUtils.
 */
package icons;

import java.awt.Color;

/**
 * The background fill of a cell of a generated table: a solid colour.
 */
public class CellFill {

	private final Color color;

	/**
	 * The constructor is private, so fromColor is the only way to get an instance, and the colour
	 * is never null.
	 */
	private CellFill(Color color) {
		this.color = color;
	}

	/** A solid fill of the colour; null for a null colour. */
	public static CellFill fromColor(Color color) {
		return color == null ? null : new CellFill(color);
	}

	public Color getColor() {
		return color;
	}

	/** The colour as an RGB value. */
	public int getRGB() {
		return ColorUtils.toColorValue(color);
	}
}
