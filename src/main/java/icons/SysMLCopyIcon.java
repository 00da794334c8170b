/*
 * Dashed-arrow glyph, with a fill value that no other icon here uses.
 */
package icons;

/**
 * Icon of the "SysMLCopy" element type: a dashed line with an open arrowhead.
 */
public class SysMLCopyIcon extends ElementGlyphIcon {

	public SysMLCopyIcon() {
		super(Glyph.DASHED_ARROW, 0xFFE699);
	}
}
