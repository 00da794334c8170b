/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSTextField" element type: a screen control.
 */
public class WFIOSTextFieldIcon extends ElementGlyphIcon {

	public WFIOSTextFieldIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
