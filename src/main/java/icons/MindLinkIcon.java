/*
 * Passes the line glyph and a fixed colour value to the shared glyph icon base.
 */
package icons;

/**
 * Icon of the "MindLink", "BidirectionalMindLink" element types: a line.
 */
public class MindLinkIcon extends ElementGlyphIcon {

	public MindLinkIcon() {
		super(Glyph.LINE, 0xFFF2CC);
	}
}
