/*
 * Element icon built by ElementGlyphIcon from the filled-arrow glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "UninterpretedMessage" element type: a line with a filled arrowhead.
 */
public class UninterpretedMessageIcon extends ElementGlyphIcon {

	public UninterpretedMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
