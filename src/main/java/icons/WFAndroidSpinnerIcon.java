/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidSpinner" element type: a screen control.
 */
public class WFAndroidSpinnerIcon extends ElementGlyphIcon {

	public WFAndroidSpinnerIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
