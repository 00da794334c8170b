/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidTabHost" element type: a screen control.
 */
public class WFAndroidTabHostIcon extends ElementGlyphIcon {

	public WFAndroidTabHostIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
