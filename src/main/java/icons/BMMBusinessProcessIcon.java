/*
 * Hands the rounded rectangle glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMBusinessProcess" element type: a rounded box.
 */
public class BMMBusinessProcessIcon extends ElementGlyphIcon {

	public BMMBusinessProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE4D7F5);
	}
}
