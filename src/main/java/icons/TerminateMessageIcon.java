/*
 * Only passes the filled-arrow glyph and a fixed number to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "TerminateMessage" element type: a line with a filled arrowhead.
 */
public class TerminateMessageIcon extends ElementGlyphIcon {

	public TerminateMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
