/*
 * Builds this element type's icon from ElementGlyphIcon with the trapezoid glyph and a fixed
 * color.
 */
package icons;

/**
 * Icon of the "IsoscelesTrapezoidShapeEditorShape" element type: a trapezoid.
 */
public class IsoscelesTrapezoidShapeEditorShapeIcon extends ElementGlyphIcon {

	public IsoscelesTrapezoidShapeEditorShapeIcon() {
		super(Glyph.TRAPEZOID, 0xF2F2F2);
	}
}
