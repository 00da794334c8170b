/*
 * Supplies the ROUNDED_RECTANGLE glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateBusinessService" element type: a rounded box.
 */
public class ArchiMateBusinessServiceIcon extends ElementGlyphIcon {

	public ArchiMateBusinessServiceIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xFFFFB5);
	}
}
