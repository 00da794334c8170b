/*
 * Reuses the class-box glyph and fill value of the block icons.
 */
package icons;

/**
 * Icon of the "SysMLConstraintBlock" element type: a box with compartments.
 */
public class SysMLConstraintBlockIcon extends ElementGlyphIcon {

	public SysMLConstraintBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
