/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidSwitch" element type: a screen control.
 */
public class WFAndroidSwitchIcon extends ElementGlyphIcon {

	public WFAndroidSwitchIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
