/*
 * Only hands ElementGlyphIcon the STAR glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidRankingStar" element type: a star.
 */
public class WFAndroidRankingStarIcon extends ElementGlyphIcon {

	public WFAndroidRankingStarIcon() {
		super(Glyph.STAR, 0xEDEDED);
	}
}
