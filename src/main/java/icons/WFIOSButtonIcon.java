/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSButton" element type: a screen control.
 */
public class WFIOSButtonIcon extends ElementGlyphIcon {

	public WFIOSButtonIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
