/*
 * Builds the SequenceTypeMessage icon from the same filled-arrow glyph and fill colour that
 * SendMessageIcon uses.
 */
package icons;

/**
 * Icon of the "SequenceTypeMessage" element type: a line with a filled arrowhead.
 */
public class SequenceTypeMessageIcon extends ElementGlyphIcon {

	public SequenceTypeMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
