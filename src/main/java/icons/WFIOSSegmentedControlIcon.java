/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSSegmentedControl" element type: a screen control.
 */
public class WFIOSSegmentedControlIcon extends ElementGlyphIcon {

	public WFIOSSegmentedControlIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
