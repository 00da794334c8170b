/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSGroupedTableView" element type: a screen control.
 */
public class WFIOSGroupedTableViewIcon extends ElementGlyphIcon {

	public WFIOSGroupedTableViewIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
