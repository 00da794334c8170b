/*
 * Only hands ElementGlyphIcon the ELLIPSE glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDOval" element type: an ellipse.
 */
public class WFDOvalIcon extends ElementGlyphIcon {

	public WFDOvalIcon() {
		super(Glyph.ELLIPSE, 0xEDEDED);
	}
}
