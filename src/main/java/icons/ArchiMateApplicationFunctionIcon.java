/*
 * Supplies the ROUNDED_RECTANGLE glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateApplicationFunction" element type: a rounded box.
 */
public class ArchiMateApplicationFunctionIcon extends ElementGlyphIcon {

	public ArchiMateApplicationFunctionIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xB5FFFF);
	}
}
