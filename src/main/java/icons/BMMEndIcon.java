/*
 * Hands the ellipse glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMEnd" element type: an ellipse.
 */
public class BMMEndIcon extends ElementGlyphIcon {

	public BMMEndIcon() {
		super(Glyph.ELLIPSE, 0xE4D7F5);
	}
}
