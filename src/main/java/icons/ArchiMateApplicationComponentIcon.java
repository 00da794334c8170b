/*
 * Supplies the COMPONENT glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateApplicationComponent" element type: a component box.
 */
public class ArchiMateApplicationComponentIcon extends ElementGlyphIcon {

	public ArchiMateApplicationComponentIcon() {
		super(Glyph.COMPONENT, 0xB5FFFF);
	}
}
