/*
 * Passes the DIAMOND glyph and a fixed int value to the glyph icon base.
 */
package icons;

/**
 * Icon of the "Choice" element type: a diamond.
 */
public class ChoiceIcon extends ElementGlyphIcon {

	public ChoiceIcon() {
		super(Glyph.DIAMOND, 0xFCE4D6);
	}
}
