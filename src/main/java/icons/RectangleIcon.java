/*
 * Element icon made from Glyph.RECTANGLE and 0xF2F2F2.
 */
package icons;

/**
 * Icon of the "Rectangle" element type: a box.
 */
public class RectangleIcon extends ElementGlyphIcon {

	public RectangleIcon() {
		super(Glyph.RECTANGLE, 0xF2F2F2);
	}
}
