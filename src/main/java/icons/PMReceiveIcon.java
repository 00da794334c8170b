/*
 * Draws the PMReceive icon with the pentagon glyph, the same glyph and colour as PMSend.
 */
package icons;

/**
 * Icon of the "PMReceive" element type: a pentagon.
 */
public class PMReceiveIcon extends ElementGlyphIcon {

	public PMReceiveIcon() {
		super(Glyph.PENTAGON, 0xE2F0D9);
	}
}
