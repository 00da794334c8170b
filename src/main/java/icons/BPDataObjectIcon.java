/*
 * Hands the note glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPDataObject" element type: a page with a folded corner.
 */
public class BPDataObjectIcon extends ElementGlyphIcon {

	public BPDataObjectIcon() {
		super(Glyph.NOTE, 0xE2F0D9);
	}
}
