/*
 * Supplies the PORT glyph and a fixed colour value to ElementGlyphIcon; nothing else.
 */
package icons;

/**
 * Icon of the "ArchiMateBusinessInterface" element type: a box with a port on its edge.
 */
public class ArchiMateBusinessInterfaceIcon extends ElementGlyphIcon {

	public ArchiMateBusinessInterfaceIcon() {
		super(Glyph.PORT, 0xFFFFB5);
	}
}
