/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopMenuBar" element type: a screen control.
 */
public class WFDesktopMenuBarIcon extends ElementGlyphIcon {

	public WFDesktopMenuBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
