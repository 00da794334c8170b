/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopMenu" element type: a screen control.
 */
public class WFDesktopMenuIcon extends ElementGlyphIcon {

	public WFDesktopMenuIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
