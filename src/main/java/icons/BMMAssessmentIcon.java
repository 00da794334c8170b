/*
 * Hands the callout glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMAssessment" element type: a callout.
 */
public class BMMAssessmentIcon extends ElementGlyphIcon {

	public BMMAssessmentIcon() {
		super(Glyph.CALLOUT, 0xE4D7F5);
	}
}
