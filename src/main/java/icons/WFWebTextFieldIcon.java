/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebTextField" element type: a screen control.
 */
public class WFWebTextFieldIcon extends ElementGlyphIcon {

	public WFWebTextFieldIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
