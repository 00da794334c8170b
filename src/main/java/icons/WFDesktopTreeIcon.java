/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopTree" element type: a screen control.
 */
public class WFDesktopTreeIcon extends ElementGlyphIcon {

	public WFDesktopTreeIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
