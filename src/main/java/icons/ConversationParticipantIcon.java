/*
 * Passes the rectangle glyph and the same colour as the link icon to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ConversationParticipant" element type: a box.
 */
public class ConversationParticipantIcon extends ElementGlyphIcon {

	public ConversationParticipantIcon() {
		super(Glyph.RECTANGLE, 0xE2F0D9);
	}
}
