/*
 * Same box glyph and 0xF2F2F2 value as RectangleIcon.
 */
package icons;

/**
 * Icon of the "RectangleShapeEditorShape" element type: a box.
 */
public class RectangleShapeEditorShapeIcon extends ElementGlyphIcon {

	public RectangleShapeEditorShapeIcon() {
		super(Glyph.RECTANGLE, 0xF2F2F2);
	}
}
