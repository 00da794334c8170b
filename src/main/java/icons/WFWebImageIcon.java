/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidImage", "WFWebImage" element types: a screen control.
 */
public class WFWebImageIcon extends ElementGlyphIcon {

	public WFWebImageIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
