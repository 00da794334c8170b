/*
 * Supplies the ROUNDED_RECTANGLE glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateBusinessProcess" element type: a rounded box.
 */
public class ArchiMateBusinessProcessIcon extends ElementGlyphIcon {

	public ArchiMateBusinessProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFFFB5);
	}
}
