/*
 * Hands a pentagon glyph and an int value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "AcceptEventAction" element type: a pentagon.
 */
public class AcceptEventActionIcon extends ElementGlyphIcon {

	public AcceptEventActionIcon() {
		super(Glyph.PENTAGON, 0xFFF2CC);
	}
}
