/*
 * Rectangle glyph with the fill value used by the rounded action icons.
 */
package icons;

/**
 * Icon of the "System" element type: a box.
 */
public class SystemIcon extends ElementGlyphIcon {

	public SystemIcon() {
		super(Glyph.RECTANGLE, 0xFFF2CC);
	}
}
