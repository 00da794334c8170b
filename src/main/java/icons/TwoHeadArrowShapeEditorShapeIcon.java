/*
 * Builds the icon by handing ElementGlyphIcon the TWO_HEAD_ARROW glyph and a fixed int value.
 */
package icons;

/**
 * Icon of the "TwoHeadArrowShapeEditorShape" element type: a line with arrowheads at both ends.
 */
public class TwoHeadArrowShapeEditorShapeIcon extends ElementGlyphIcon {

	public TwoHeadArrowShapeEditorShapeIcon() {
		super(Glyph.TWO_HEAD_ARROW, 0xF2F2F2);
	}
}
