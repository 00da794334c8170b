/*
 * Fixes the glyph, fill colour and letter that ElementGlyphIcon draws.
 */
package icons;

/**
 * Icon of the "ReceiveBPTask" element type: a rounded box marked "R".
 */
public class MailIcon extends ElementGlyphIcon {

	public MailIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9, "R");
	}
}
