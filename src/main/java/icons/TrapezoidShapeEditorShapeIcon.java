/*
 * Passes the trapezoid glyph and a fixed value to the shared glyph icon.
 */
package icons;

/**
 * Icon of the "TrapezoidShapeEditorShape" element type: a trapezoid.
 */
public class TrapezoidShapeEditorShapeIcon extends ElementGlyphIcon {

	public TrapezoidShapeEditorShapeIcon() {
		super(Glyph.TRAPEZOID, 0xF2F2F2);
	}
}
