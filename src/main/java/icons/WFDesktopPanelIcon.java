/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopPanel" element type: a screen control.
 */
public class WFDesktopPanelIcon extends ElementGlyphIcon {

	public WFDesktopPanelIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
