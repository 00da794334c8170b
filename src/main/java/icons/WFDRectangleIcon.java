/*
 * Only hands ElementGlyphIcon the RECTANGLE glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDRectangle" element type: a box.
 */
public class WFDRectangleIcon extends ElementGlyphIcon {

	public WFDRectangleIcon() {
		super(Glyph.RECTANGLE, 0xEDEDED);
	}
}
