/*
 * Element glyph icon from DASHED_ARROW, like DependencyIcon but with its own second argument.
 */
package icons;

/**
 * Icon of the "Derive" element type: a dashed line with an open arrowhead.
 */
public class DeriveIcon extends ElementGlyphIcon {

	public DeriveIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
