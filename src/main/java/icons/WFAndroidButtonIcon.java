/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidButton" element type: a screen control.
 */
public class WFAndroidButtonIcon extends ElementGlyphIcon {

	public WFAndroidButtonIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
