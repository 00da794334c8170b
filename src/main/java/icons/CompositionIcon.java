/*
 * Passes the composition glyph and a fixed value to the base icon.
 */
package icons;

/**
 * Icon of the "Composition" element type: a line with a filled diamond.
 */
public class CompositionIcon extends ElementGlyphIcon {

	public CompositionIcon() {
		super(Glyph.COMPOSITION, 0xF2F2F2);
	}
}
