/*
 * Supplies the COMPOSITION glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateComposition" element type: a line with a filled diamond.
 */
public class ArchiMateCompositionIcon extends ElementGlyphIcon {

	public ArchiMateCompositionIcon() {
		super(Glyph.COMPOSITION, 0xE0E0E0);
	}
}
