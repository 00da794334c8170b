/*
 * Passes the ellipse glyph and its own fill colour to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "CollaborationOccurrence" element type: an ellipse.
 */
public class CollaborationOccurrenceIcon extends ElementGlyphIcon {

	public CollaborationOccurrenceIcon() {
		super(Glyph.ELLIPSE, 0xFDF5DD);
	}
}
