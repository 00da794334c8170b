/*
 * Only chooses the dashed arrow glyph and its fixed second argument for ElementGlyphIcon to draw.
 */
package icons;

/**
 * Icon of the "BindingDependency" element type: a dashed line with an open arrowhead.
 */
public class BindingDependencyIcon extends ElementGlyphIcon {

	public BindingDependencyIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
