/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSDatePicker" element type: a screen control.
 */
public class WFIOSDatePickerIcon extends ElementGlyphIcon {

	public WFIOSDatePickerIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
