/*
 * Draws as the dashed-arrow glyph with the same fill value as SysMLView.
 */
package icons;

/**
 * Icon of the "SysMLConform" element type: a dashed line with an open arrowhead.
 */
public class SysMLConformIcon extends ElementGlyphIcon {

	public SysMLConformIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
