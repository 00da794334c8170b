/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSSwitch" element type: a screen control.
 */
public class WFIOSSwitchIcon extends ElementGlyphIcon {

	public WFIOSSwitchIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
