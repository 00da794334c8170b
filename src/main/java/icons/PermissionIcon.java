/*
 * Builds the element type's icon from the dashed arrow glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "Permission" element type: a dashed line with an open arrowhead.
 */
public class PermissionIcon extends ElementGlyphIcon {

	public PermissionIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
