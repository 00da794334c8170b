/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFWebProgressBar" element type: a screen control.
 */
public class WFWebProgressBarIcon extends ElementGlyphIcon {

	public WFWebProgressBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
