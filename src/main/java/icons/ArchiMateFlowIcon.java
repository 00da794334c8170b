/*
 * Supplies the DASHED_ARROW glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateFlow" element type: a dashed line with an open arrowhead.
 */
public class ArchiMateFlowIcon extends ElementGlyphIcon {

	public ArchiMateFlowIcon() {
		super(Glyph.DASHED_ARROW, 0xE0E0E0);
	}
}
