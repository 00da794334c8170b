/*
 * Passes the dashed-arrow glyph and a fixed color to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Include" element type: a dashed line with an open arrowhead.
 */
public class IncludeIcon extends ElementGlyphIcon {

	public IncludeIcon() {
		super(Glyph.DASHED_ARROW, 0xFFF2CC);
	}
}
