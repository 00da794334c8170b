/*
 * Hands the rounded rectangle glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMStrategy" element type: a rounded box.
 */
public class BMMStrategyIcon extends ElementGlyphIcon {

	public BMMStrategyIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE4D7F5);
	}
}
