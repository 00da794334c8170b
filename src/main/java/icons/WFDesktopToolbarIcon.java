/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopToolbar" element type: a screen control.
 */
public class WFDesktopToolbarIcon extends ElementGlyphIcon {

	public WFDesktopToolbarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
