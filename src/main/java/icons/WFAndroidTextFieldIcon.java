/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidTextField" element type: a screen control.
 */
public class WFAndroidTextFieldIcon extends ElementGlyphIcon {

	public WFAndroidTextFieldIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
