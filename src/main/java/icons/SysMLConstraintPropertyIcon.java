/*
 * Draws as the plain rectangle glyph with the block fill value.
 */
package icons;

/**
 * Icon of the "SysMLConstraintProperty" element type: a box.
 */
public class SysMLConstraintPropertyIcon extends ElementGlyphIcon {

	public SysMLConstraintPropertyIcon() {
		super(Glyph.RECTANGLE, 0xDCE6F2);
	}
}
