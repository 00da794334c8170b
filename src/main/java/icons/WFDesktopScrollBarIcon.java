/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopScrollBar" element type: a screen control.
 */
public class WFDesktopScrollBarIcon extends ElementGlyphIcon {

	public WFDesktopScrollBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
