/*
 * Hands the note glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPDataOutput" element type: a page with a folded corner.
 */
public class BPDataOutputIcon extends ElementGlyphIcon {

	public BPDataOutputIcon() {
		super(Glyph.NOTE, 0xE2F0D9);
	}
}
