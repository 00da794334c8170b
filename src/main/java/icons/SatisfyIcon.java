/*
 * Builds the element icon from the DASHED_ARROW glyph and a fixed int handed to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Satisfy" element type: a dashed line with an open arrowhead.
 */
public class SatisfyIcon extends ElementGlyphIcon {

	public SatisfyIcon() {
		super(Glyph.DASHED_ARROW, 0xFFE699);
	}
}
