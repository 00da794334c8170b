/*
 * Hands the class-box glyph and its fill color to the base icon.
 */
package icons;

/**
 * Icon of the "SysMLActivityBlock" element type: a box with compartments.
 */
public class SysMLActivityBlockIcon extends ElementGlyphIcon {

	public SysMLActivityBlockIcon() {
		super(Glyph.CLASS_BOX, 0xDCE6F2);
	}
}
