/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSPlainTableView" element type: a screen control.
 */
public class WFIOSPlainTableViewIcon extends ElementGlyphIcon {

	public WFIOSPlainTableViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
