/*
 * Draws the callout glyph on a light grey background.
 */
package icons;

/**
 * Icon of the "Callout" element type: a callout.
 */
public class CalloutIcon extends ElementGlyphIcon {

	public CalloutIcon() {
		super(Glyph.CALLOUT, 0xF2F2F2);
	}
}
