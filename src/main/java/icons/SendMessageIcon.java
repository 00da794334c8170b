/*
 * Builds the SendMessage icon from a filled-arrow glyph and a fixed fill colour, with no letter.
 */
package icons;

/**
 * Icon of the "SendMessage" element type: a line with a filled arrowhead.
 */
public class SendMessageIcon extends ElementGlyphIcon {

	public SendMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
