/*
 * Passes the class-box glyph and the block fill value upward.
 */
package icons;

/**
 * Icon of the "SysMLValueType" element type: a box with compartments.
 */
public class SysMLValueTypeIcon extends ElementGlyphIcon {

	public SysMLValueTypeIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
