/*
 * Hands the composition glyph and a constant, unlike other BMM icons, to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMComposition" element type: a line with a filled diamond.
 */
public class BMMCompositionIcon extends ElementGlyphIcon {

	public BMMCompositionIcon() {
		super(Glyph.COMPOSITION, 0xF2F2F2);
	}
}
