/*
 * Hands the rounded rectangle glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMTactic" element type: a rounded box.
 */
public class BMMTacticIcon extends ElementGlyphIcon {

	public BMMTacticIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE4D7F5);
	}
}
