/*
 * Draws nothing itself; it passes the dashed-arrow glyph and a fixed value to the base icon.
 */
package icons;

/**
 * Icon of the "Represents" element type: a dashed line with an open arrowhead.
 */
public class RepresentsIcon extends ElementGlyphIcon {

	public RepresentsIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
