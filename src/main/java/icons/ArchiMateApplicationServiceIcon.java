/*
 * Supplies the ROUNDED_RECTANGLE glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateApplicationService" element type: a rounded box.
 */
public class ArchiMateApplicationServiceIcon extends ElementGlyphIcon {

	public ArchiMateApplicationServiceIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xB5FFFF);
	}
}
