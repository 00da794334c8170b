/*
 * Hands the hexagon glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMExternalInfluencer" element type: a hexagon.
 */
public class BMMExternalInfluencerIcon extends ElementGlyphIcon {

	public BMMExternalInfluencerIcon() {
		super(Glyph.HEXAGON, 0xE4D7F5);
	}
}
