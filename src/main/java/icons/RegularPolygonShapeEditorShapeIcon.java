/*
 * Only fixes the two arguments passed to ElementGlyphIcon and holds no state of its own.
 */
package icons;

/**
 * Icon of the "RegularPolygonShapeEditorShape" element type: a pentagon.
 */
public class RegularPolygonShapeEditorShapeIcon extends ElementGlyphIcon {

	public RegularPolygonShapeEditorShapeIcon() {
		super(Glyph.PENTAGON, 0xF2F2F2);
	}
}
