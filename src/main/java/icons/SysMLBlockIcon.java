/*
 * Draws as the class-box glyph with the shared block fill value.
 */
package icons;

/**
 * Icon of the "SysMLBlock" element type: a box with compartments.
 */
public class SysMLBlockIcon extends ElementGlyphIcon {

	public SysMLBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
