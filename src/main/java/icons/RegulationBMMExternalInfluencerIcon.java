/*
 * Only fixes the two arguments passed to ElementGlyphIcon and holds no state of its own.
 */
package icons;

/**
 * Icon of the "RegulationBMMExternalInfluencer" element type: a hexagon.
 */
public class RegulationBMMExternalInfluencerIcon extends ElementGlyphIcon {

	public RegulationBMMExternalInfluencerIcon() {
		super(Glyph.HEXAGON, 0xE4D7F5);
	}
}
