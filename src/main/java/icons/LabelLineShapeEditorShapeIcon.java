/*
 * Binds the line glyph and a fixed colour value to the shared element-icon base class.
 */
package icons;

/**
 * Icon of the "LabelLineShapeEditorShape" element type: a line.
 */
public class LabelLineShapeEditorShapeIcon extends ElementGlyphIcon {

	public LabelLineShapeEditorShapeIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
