/*
 * Element glyph icon from the DASHED_ARROW glyph, with no behaviour of its own.
 */
package icons;

/**
 * Icon of the "Dependency" element type: a dashed line with an open arrowhead.
 */
public class DependencyIcon extends ElementGlyphIcon {

	public DependencyIcon() {
		super(Glyph.DASHED_ARROW, 0xF2F2F2);
	}
}
