/*
 * Builds the element type's icon from the freehand glyph and a fixed value handed to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "PenShapeEditorShape" element type: a freehand stroke.
 */
public class PenShapeEditorShapeIcon extends ElementGlyphIcon {

	public PenShapeEditorShapeIcon() {
		super(Glyph.FREEHAND, 0xF2F2F2);
	}
}
