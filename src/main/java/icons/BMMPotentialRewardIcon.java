/*
 * Hands the callout glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMPotentialReward" element type: a callout.
 */
public class BMMPotentialRewardIcon extends ElementGlyphIcon {

	public BMMPotentialRewardIcon() {
		super(Glyph.CALLOUT, 0xE4D7F5);
	}
}
