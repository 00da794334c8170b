/*
 * Gives the line shape element type its icon by passing the line glyph and a fixed value to the
 * glyph icon base.
 */
package icons;

/**
 * Icon of the "LineShapeEditorShape" element type: a line.
 */
public class LineShapeEditorShapeIcon extends ElementGlyphIcon {

	public LineShapeEditorShapeIcon() {
		super(Glyph.LINE, 0xF2F2F2);
	}
}
