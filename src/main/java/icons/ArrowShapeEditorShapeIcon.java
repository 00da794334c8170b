package icons;

/**
 * Icon of the "ArrowShapeEditorShape" element type: a line with an open arrowhead.
 */
public class ArrowShapeEditorShapeIcon extends ElementGlyphIcon {

	public ArrowShapeEditorShapeIcon() {
		super(Glyph.ARROW, 0xF2F2F2);
	}
}
