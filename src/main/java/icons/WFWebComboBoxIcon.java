/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebComboBox" element type: a screen control.
 */
public class WFWebComboBoxIcon extends ElementGlyphIcon {

	public WFWebComboBoxIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
