/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebRadioButton" element type: a screen control.
 */
public class WFWebRadioButtonIcon extends ElementGlyphIcon {

	public WFWebRadioButtonIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
