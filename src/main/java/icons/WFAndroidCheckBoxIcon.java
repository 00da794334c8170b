/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidCheckBox" element type: a screen control.
 */
public class WFAndroidCheckBoxIcon extends ElementGlyphIcon {

	public WFAndroidCheckBoxIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
