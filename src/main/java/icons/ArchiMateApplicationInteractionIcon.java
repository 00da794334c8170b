/*
 * Supplies the ROUNDED_RECTANGLE glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateApplicationInteraction" element type: a rounded box.
 */
public class ArchiMateApplicationInteractionIcon extends ElementGlyphIcon {

	public ArchiMateApplicationInteractionIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xB5FFFF);
	}
}
