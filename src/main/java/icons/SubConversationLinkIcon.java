/*
 * Passes the line glyph and colour value 0xE2F0D9 to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "SubConversationLink" element type: a line.
 */
public class SubConversationLinkIcon extends ElementGlyphIcon {

	public SubConversationLinkIcon() {
		super(Glyph.LINE, 0xE2F0D9);
	}
}
