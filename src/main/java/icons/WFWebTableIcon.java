/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebTable" element type: a screen control.
 */
public class WFWebTableIcon extends ElementGlyphIcon {

	public WFWebTableIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
