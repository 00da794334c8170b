/*
 * Draws the dashed-arrow glyph in a fixed colour through ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Verify" element type: a dashed line with an open arrowhead.
 */
public class VerifyIcon extends ElementGlyphIcon {

	public VerifyIcon() {
		super(Glyph.DASHED_ARROW, 0xFFE699);
	}
}
