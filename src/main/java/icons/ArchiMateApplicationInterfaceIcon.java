/*
 * Supplies the PORT glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateApplicationInterface" element type: a box with a port on its edge.
 */
public class ArchiMateApplicationInterfaceIcon extends ElementGlyphIcon {

	public ArchiMateApplicationInterfaceIcon() {
		super(Glyph.PORT, 0xB5FFFF);
	}
}
