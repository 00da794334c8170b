/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopDialog" element type: a screen control.
 */
public class WFDesktopDialogIcon extends ElementGlyphIcon {

	public WFDesktopDialogIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
