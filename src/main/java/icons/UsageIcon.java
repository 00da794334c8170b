/*
 * Element icon built by ElementGlyphIcon from the dashed-arrow glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "Usage" element type: a dashed line with an open arrowhead.
 */
public class UsageIcon extends ElementGlyphIcon {

	public UsageIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
