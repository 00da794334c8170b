/*
 * Rectangle glyph with the block fill value, as for the other properties.
 */
package icons;

/**
 * Icon of the "SysMLValueProperty" element type: a box.
 */
public class SysMLValuePropertyIcon extends ElementGlyphIcon {

	public SysMLValuePropertyIcon() {
		super(Glyph.RECTANGLE, 0xDCE6F2);
	}
}
