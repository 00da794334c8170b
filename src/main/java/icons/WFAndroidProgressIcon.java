/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidProgress" element type: a screen control.
 */
public class WFAndroidProgressIcon extends ElementGlyphIcon {

	public WFAndroidProgressIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
