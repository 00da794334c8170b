/*
 * Draws as the rectangle glyph with the block fill value.
 */
package icons;

/**
 * Icon of the "SysMLPartProperty" element type: a box.
 */
public class SysMLPartPropertyIcon extends ElementGlyphIcon {

	public SysMLPartPropertyIcon() {
		super(Glyph.RECTANGLE, 0xDCE6F2);
	}
}
