/*
 * Passes a glyph, a constant and a letter to ElementGlyphIcon; all drawing is inherited.
 */
package icons;

/**
 * Icon of the "UserBPTask" element type: a rounded box marked "U".
 */
public class UserBPTaskIcon extends ElementGlyphIcon {

	public UserBPTaskIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9, "U");
	}
}
