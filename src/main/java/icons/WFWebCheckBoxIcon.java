/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebCheckBox" element type: a screen control.
 */
public class WFWebCheckBoxIcon extends ElementGlyphIcon {

	public WFWebCheckBoxIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
