/*
 * Passes the line glyph and the colour 0xE2F0D9 to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ConversationLink" element type: a line.
 */
public class ConversationLinkIcon extends ElementGlyphIcon {

	public ConversationLinkIcon() {
		super(Glyph.LINE, 0xE2F0D9);
	}
}
