/*
 * Builds this element type's icon from ElementGlyphIcon with the triangle glyph and a fixed color.
 */
package icons;

/**
 * Icon of the "IsoscelesTriangleShapeEditorShape" element type: a triangle.
 */
public class IsoscelesTriangleShapeEditorShapeIcon extends ElementGlyphIcon {

	public IsoscelesTriangleShapeEditorShapeIcon() {
		super(Glyph.TRIANGLE, 0xF2F2F2);
	}
}
