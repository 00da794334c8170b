/*
 * Builds the SendBPTask icon from a rounded-rectangle glyph, a fixed fill colour and the letter S.
 */
package icons;

/**
 * Icon of the "SendBPTask" element type: a rounded box marked "S".
 */
public class SendBPTaskIcon extends ElementGlyphIcon {

	public SendBPTaskIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9, "S");
	}
}
