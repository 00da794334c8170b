/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSImage" element type: a screen control.
 */
public class WFIOSImageIcon extends ElementGlyphIcon {

	public WFIOSImageIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
