/*
 * Builds an element icon from the arrow glyph and a fixed fill color.
 */
package icons;

/**
 * Icon of the "ToMindLink" element type: a line with an open arrowhead.
 */
public class ToMindLinkIcon extends ElementGlyphIcon {

	public ToMindLinkIcon() {
		super(Glyph.ARROW, 0xFFF2CC);
	}
}
