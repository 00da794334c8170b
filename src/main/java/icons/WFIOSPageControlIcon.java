/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSPageControl" element type: a screen control.
 */
public class WFIOSPageControlIcon extends ElementGlyphIcon {

	public WFIOSPageControlIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
