/*
 * Icon for ExpansionRegion elements, built from the FRAME glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "ExpansionRegion" element type: a frame with a name tab.
 */
public class ExpansionRegionIcon extends ElementGlyphIcon {

	public ExpansionRegionIcon() {
		super(Glyph.FRAME, 0xFFF2CC);
	}
}
