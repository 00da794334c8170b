/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidToasts" element type: a screen control.
 */
public class WFAndroidToastsIcon extends ElementGlyphIcon {

	public WFAndroidToastsIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
