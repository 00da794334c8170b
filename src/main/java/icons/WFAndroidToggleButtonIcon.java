/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidToggleButton" element type: a screen control.
 */
public class WFAndroidToggleButtonIcon extends ElementGlyphIcon {

	public WFAndroidToggleButtonIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
