/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopSplitBar" element type: a screen control.
 */
public class WFDesktopSplitBarIcon extends ElementGlyphIcon {

	public WFDesktopSplitBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
