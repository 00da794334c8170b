/*
 * Rectangle glyph with the block fill value, like the part property icon.
 */
package icons;

/**
 * Icon of the "SysMLProperty" element type: a box.
 */
public class SysMLPropertyIcon extends ElementGlyphIcon {

	public SysMLPropertyIcon() {
		super(Glyph.RECTANGLE, 0xDCE6F2);
	}
}
