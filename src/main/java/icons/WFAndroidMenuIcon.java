/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidMenu" element type: a screen control.
 */
public class WFAndroidMenuIcon extends ElementGlyphIcon {

	public WFAndroidMenuIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
