/*
 * Passes the rounded-rectangle glyph and a fixed color to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "IndependentBPSubProcess" element type: a rounded box.
 */
public class IndependentBPSubProcessIcon extends ElementGlyphIcon {

	public IndependentBPSubProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
