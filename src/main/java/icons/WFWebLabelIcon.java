/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebLabel" element type: a screen control.
 */
public class WFWebLabelIcon extends ElementGlyphIcon {

	public WFWebLabelIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
