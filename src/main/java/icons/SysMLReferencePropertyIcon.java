/*
 * Rectangle glyph with the block fill value, like the other property icons.
 */
package icons;

/**
 * Icon of the "SysMLReferenceProperty" element type: a box.
 */
public class SysMLReferencePropertyIcon extends ElementGlyphIcon {

	public SysMLReferencePropertyIcon() {
		super(Glyph.RECTANGLE, 0xDCE6F2);
	}
}
