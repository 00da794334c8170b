/*
 * Hands the rounded rectangle glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPCallActivity" element type: a rounded box.
 */
public class BPCallActivityIcon extends ElementGlyphIcon {

	public BPCallActivityIcon() {
		super(Glyph.ROUNDED_RECTANGLE, 0xE2F0D9);
	}
}
