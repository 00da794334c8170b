/*
 * Supplies the ROUNDED_RECTANGLE glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateBusinessRole" element type: a rounded box.
 */
public class ArchiMateBusinessRoleIcon extends ElementGlyphIcon {

	public ArchiMateBusinessRoleIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFFFB5);
	}
}
