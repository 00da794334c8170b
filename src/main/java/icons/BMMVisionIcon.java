/*
 * Hands the ellipse glyph and the shared BMM constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BMMVision" element type: an ellipse.
 */
public class BMMVisionIcon extends ElementGlyphIcon {

	public BMMVisionIcon() {
		super(Glyph.ELLIPSE, 0xE4D7F5);
	}
}
