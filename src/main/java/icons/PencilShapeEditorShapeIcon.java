/*
 * Builds the element type's icon from the freehand glyph and a fixed value handed to
 * ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "PencilShapeEditorShape" element type: a freehand stroke.
 */
public class PencilShapeEditorShapeIcon extends ElementGlyphIcon {

	public PencilShapeEditorShapeIcon() {
		super(Glyph.FREEHAND, 0xF2F2F2);
	}
}
