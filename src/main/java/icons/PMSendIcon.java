/*
 * Draws the PMSend icon with the pentagon glyph, the same glyph and colour as PMReceive.
 */
package icons;

/**
 * Icon of the "PMSend" element type: a pentagon.
 */
public class PMSendIcon extends ElementGlyphIcon {

	public PMSendIcon() {
		super(Glyph.PENTAGON, 0xE2F0D9);
	}
}
