/*
 * Passes the diamond glyph and a fixed value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "DecisionNode" element type: a diamond.
 */
public class DecisionNodeIcon extends ElementGlyphIcon {

	public DecisionNodeIcon() {
		super(Glyph.DIAMOND, 0xFFF2CC);
	}
}
