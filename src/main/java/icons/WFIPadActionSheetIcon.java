/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIPadActionSheet" element type: a screen control.
 */
public class WFIPadActionSheetIcon extends ElementGlyphIcon {

	public WFIPadActionSheetIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
