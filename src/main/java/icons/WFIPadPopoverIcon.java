/*
 * Only hands ElementGlyphIcon the CONTROL glyph and the colour 0xEDEDED.
 */
package icons;

/**
 * Icon of the "WFIPadPopover" element type: a screen control.
 */
public class WFIPadPopoverIcon extends ElementGlyphIcon {

	public WFIPadPopoverIcon() {
		super(Glyph.CONTROL, 0xEDEDED);
	}
}
