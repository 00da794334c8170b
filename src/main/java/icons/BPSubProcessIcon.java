/*
 * Hands the rounded rectangle glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPSubProcess" element type: a rounded box.
 */
public class BPSubProcessIcon extends ElementGlyphIcon {

	public BPSubProcessIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
