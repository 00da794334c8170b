/*
 * Hands the dashed-arrow glyph and a fixed fill colour to ElementGlyphIcon, which paints the icon.
 */
package icons;

/**
 * Icon of the "Refine" element type: a dashed line with an open arrowhead.
 */
public class RefineIcon extends ElementGlyphIcon {

	public RefineIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
