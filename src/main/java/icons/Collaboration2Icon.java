/*
 * Passes the ellipse glyph and its fill colour to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Collaboration2" element type: an ellipse.
 */
public class Collaboration2Icon extends ElementGlyphIcon {

	public Collaboration2Icon() {
		super(Glyph.ELLIPSE, 0xFDF5DD);
	}
}
