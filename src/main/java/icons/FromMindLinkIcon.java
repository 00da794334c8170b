/*
 * Adds no behaviour; it passes the ARROW glyph and a fixed value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "FromMindLink" element type: a line with an open arrowhead.
 */
public class FromMindLinkIcon extends ElementGlyphIcon {

	public FromMindLinkIcon() {
		super(Glyph.ARROW, 0xFFF2CC);
	}
}
