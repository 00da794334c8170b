/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFDesktopSpinner" element type: a screen control.
 */
public class WFDesktopSpinnerIcon extends ElementGlyphIcon {

	public WFDesktopSpinnerIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
