/*
 * Hands the ellipse glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMGoal" element type: an ellipse.
 */
public class BMMGoalIcon extends ElementGlyphIcon {

	public BMMGoalIcon() {
		super(Glyph.ELLIPSE, 0xE4D7F5);
	}
}
