/*
 * Draws the filled-arrow glyph on the light blue background that message icons use.
 */
package icons;

/**
 * Icon of the "CallMessage" element type: a line with a filled arrowhead.
 */
public class CallMessageIcon extends ElementGlyphIcon {

	public CallMessageIcon() {
		super(Glyph.FILLED_ARROW, 0xDDEBF7);
	}
}
