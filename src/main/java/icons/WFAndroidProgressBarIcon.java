/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFAndroidProgressBar" element type: a screen control.
 */
public class WFAndroidProgressBarIcon extends ElementGlyphIcon {

	public WFAndroidProgressBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
