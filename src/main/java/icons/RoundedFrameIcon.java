/*
 * Gives the shared element glyph icon a rounded rectangle and a fixed colour.
 */
package icons;

/**
 * Icon of the "EPCFunction" element type: a rounded box.
 */
public class RoundedFrameIcon extends ElementGlyphIcon {

	public RoundedFrameIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xC6E0B4);
	}
}
