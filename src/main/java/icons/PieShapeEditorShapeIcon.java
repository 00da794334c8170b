/*
 * Glyph icon that passes Glyph.PIE and the colour value 0xF2F2F2 to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "PieShapeEditorShape" element type: a pie.
 */
public class PieShapeEditorShapeIcon extends ElementGlyphIcon {

	public PieShapeEditorShapeIcon() {
		super(Glyph.PIE, 0xF2F2F2);
	}
}
