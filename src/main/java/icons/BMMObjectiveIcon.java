/*
 * Hands the ellipse glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMObjective" element type: an ellipse.
 */
public class BMMObjectiveIcon extends ElementGlyphIcon {

	public BMMObjectiveIcon() {
		super(Glyph.ELLIPSE, 0xE4D7F5);
	}
}
