/*
 * Element icon that passes the pentagon glyph and a fixed colour value to the shared glyph icon
 * base.
 */
package icons;

/**
 * Icon of the "Polygon" element type: a pentagon.
 */
public class PolygonIcon extends ElementGlyphIcon {

	public PolygonIcon() {
		super(Glyph.PENTAGON, 0xF2F2F2);
	}
}
