/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSSlider" element type: a screen control.
 */
public class WFIOSSliderIcon extends ElementGlyphIcon {

	public WFIOSSliderIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
