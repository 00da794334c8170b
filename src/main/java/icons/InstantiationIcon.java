/*
 * Element icon made from the dashed-arrow glyph and a fixed second value passed to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Instantiation" element type: a dashed line with an open arrowhead.
 */
public class InstantiationIcon extends ElementGlyphIcon {

	public InstantiationIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
