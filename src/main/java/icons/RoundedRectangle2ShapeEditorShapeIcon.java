/*
 * Gives the shared element glyph icon a rounded rectangle and a fixed colour; these shape types
 * share this icon.
 */
package icons;

/**
 * Icon of the "RoundedRectangle2ShapeEditorShape", "RoundedRectangleShapeEditorShape" element types: a rounded box.
 */
public class RoundedRectangle2ShapeEditorShapeIcon extends ElementGlyphIcon {

	public RoundedRectangle2ShapeEditorShapeIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xF2F2F2);
	}
}
