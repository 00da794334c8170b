/*
 * Gives the Oval element type an ellipse glyph icon.
 */
package icons;

/**
 * Icon of the "Oval" element type: an ellipse.
 */
public class OvalIcon extends ElementGlyphIcon {

	public OvalIcon() {
		super(Glyph.ELLIPSE, 0xF2F2F2);
	}
}
