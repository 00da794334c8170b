/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSPickerView" element type: a screen control.
 */
public class WFIOSPickerViewIcon extends ElementGlyphIcon {

	public WFIOSPickerViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
