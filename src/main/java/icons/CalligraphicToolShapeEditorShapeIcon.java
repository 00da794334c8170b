/*
 * Draws the freehand glyph on a light grey background, given as a 24-bit RGB value.
 */
package icons;

/**
 * Icon of the "CalligraphicToolShapeEditorShape" element type: a freehand stroke.
 */
public class CalligraphicToolShapeEditorShapeIcon extends ElementGlyphIcon {

	public CalligraphicToolShapeEditorShapeIcon() {
		super(Glyph.FREEHAND, 0xF2F2F2);
	}
}
