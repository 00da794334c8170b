/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIOSActionSheet" element type: a screen control.
 */
public class WFIOSActionSheetIcon extends ElementGlyphIcon {

	public WFIOSActionSheetIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
