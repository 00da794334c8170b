/*
 * Hands the note glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPDataInput" element type: a page with a folded corner.
 */
public class BPDataInputIcon extends ElementGlyphIcon {

	public BPDataInputIcon() {
		super(Glyph.NOTE, 0xE2F0D9);
	}
}
