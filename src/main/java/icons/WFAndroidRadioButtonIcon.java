/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidRadioButton" element type: a screen control.
 */
public class WFAndroidRadioButtonIcon extends ElementGlyphIcon {

	public WFAndroidRadioButtonIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
