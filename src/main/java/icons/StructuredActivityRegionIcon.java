/*
 * Passes the frame glyph and colour value 0xFFF2CC to ElementGlyphIcon, the same value as
 * StructuredActivityNodeIcon.
 */
package icons;

/**
 * Icon of the "StructuredActivityRegion" element type: a frame with a name tab.
 */
public class StructuredActivityRegionIcon extends ElementGlyphIcon {

	public StructuredActivityRegionIcon() {
		super(Glyph.FRAME, 0xFFF2CC);
	}
}
