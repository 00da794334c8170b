/*
 * Passes the ARC glyph and one fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArcShapeEditorShape" element type: an arc.
 */
public class ArcShapeEditorShapeIcon extends ElementGlyphIcon {

	public ArcShapeEditorShapeIcon() {
		super(Glyph.ARC, 0xF2F2F2);
	}
}
