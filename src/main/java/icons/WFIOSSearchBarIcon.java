/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSSearchBar" element type: a screen control.
 */
public class WFIOSSearchBarIcon extends ElementGlyphIcon {

	public WFIOSSearchBarIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
