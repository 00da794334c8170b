/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidSeekBar" element type: a screen control.
 */
public class WFAndroidSeekBarIcon extends ElementGlyphIcon {

	public WFAndroidSeekBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
