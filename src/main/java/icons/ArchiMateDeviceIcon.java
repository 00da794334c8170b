/*
 * Supplies the CUBE glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateDevice" element type: a three-dimensional box.
 */
public class ArchiMateDeviceIcon extends ElementGlyphIcon {

	public ArchiMateDeviceIcon() {
		super(Glyph.CUBE, 0xC9E7B7);
	}
}
