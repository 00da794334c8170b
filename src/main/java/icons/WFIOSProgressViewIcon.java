/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSProgressView" element type: a screen control.
 */
public class WFIOSProgressViewIcon extends ElementGlyphIcon {

	public WFIOSProgressViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
