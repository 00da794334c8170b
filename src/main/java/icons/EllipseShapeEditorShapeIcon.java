/*
 * Builds the icon from the ellipse glyph with a fixed fill colour.
 */
package icons;

/**
 * Icon of the "EllipseShapeEditorShape" element type: an ellipse.
 */
public class EllipseShapeEditorShapeIcon extends ElementGlyphIcon {

	public EllipseShapeEditorShapeIcon() {
		super(Glyph.ELLIPSE, 0xF2F2F2);
	}
}
