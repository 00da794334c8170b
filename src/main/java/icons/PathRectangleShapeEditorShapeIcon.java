/*
 * Builds the element type's icon from the rectangle glyph and a fixed value handed to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "PathRectangleShapeEditorShape" element type: a box.
 */
public class PathRectangleShapeEditorShapeIcon extends ElementGlyphIcon {

	public PathRectangleShapeEditorShapeIcon() {
		super(Glyph.RECTANGLE, 0xF2F2F2);
	}
}
