/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebButton" element type: a screen control.
 */
public class WFWebButtonIcon extends ElementGlyphIcon {

	public WFWebButtonIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
