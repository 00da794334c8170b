/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidGridView" element type: a screen control.
 */
public class WFAndroidGridViewIcon extends ElementGlyphIcon {

	public WFAndroidGridViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
