/*
 * Passes a dashed arrow glyph and an int value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Access" element type: a dashed line with an open arrowhead.
 */
public class AccessIcon extends ElementGlyphIcon {

	public AccessIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
