/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSAlertView" element type: a screen control.
 */
public class WFIOSAlertViewIcon extends ElementGlyphIcon {

	public WFIOSAlertViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
