/*
 * Only hands ElementGlyphIcon the PENTAGON glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDPolygon" element type: a pentagon.
 */
public class WFDPolygonIcon extends ElementGlyphIcon {

	public WFDPolygonIcon() {
		super(Glyph.PENTAGON, 0xEDEDED);
	}
}
