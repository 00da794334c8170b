/*
 * An ElementGlyphIcon built from Glyph.ROUNDED_RECTANGLE and the value 0xDDEBF7.
 */
package icons;

/**
 * Icon of the "OCUnit" element type: a rounded box.
 */
public class OCUnitIcon extends ElementGlyphIcon {

	public OCUnitIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xDDEBF7);
	}
}
