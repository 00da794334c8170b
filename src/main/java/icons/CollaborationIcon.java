/*
 * Passes the ellipse glyph and its fill colour to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Collaboration" element type: an ellipse.
 */
public class CollaborationIcon extends ElementGlyphIcon {

	public CollaborationIcon() {
		super(Glyph.ELLIPSE, 0xFFF2CC);
	}
}
