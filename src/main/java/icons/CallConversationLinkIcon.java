/*
 * Draws the line glyph on a light green background, given as a 24-bit RGB value.
 */
package icons;

/**
 * Icon of the "CallConversationLink" element type: a line.
 */
public class CallConversationLinkIcon extends ElementGlyphIcon {

	public CallConversationLinkIcon() {
		super(Glyph.LINE, 0xE2F0D9);
	}
}
