/*
 * Supplies the HEXAGON glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateDriver" element type: a hexagon.
 */
public class ArchiMateDriverIcon extends ElementGlyphIcon {

	public ArchiMateDriverIcon() {
		super(Glyph.HEXAGON, 0xCCCCFF);
	}
}
