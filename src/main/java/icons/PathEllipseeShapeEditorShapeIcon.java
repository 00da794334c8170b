/*
 * Builds the element type's icon from the ellipse glyph and a fixed value handed to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "PathEllipseeShapeEditorShape" element type: an ellipse.
 */
public class PathEllipseeShapeEditorShapeIcon extends ElementGlyphIcon {

	public PathEllipseeShapeEditorShapeIcon() {
		super(Glyph.ELLIPSE, 0xF2F2F2);
	}
}
