/*
 * Hands the callout glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMRisk" element type: a callout.
 */
public class BMMRiskIcon extends ElementGlyphIcon {

	public BMMRiskIcon() {
		super(Glyph.CALLOUT, 0xE4D7F5);
	}
}
