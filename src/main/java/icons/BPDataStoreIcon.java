/*
 * Hands the cylinder glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPDataStore" element type: a cylinder.
 */
public class BPDataStoreIcon extends ElementGlyphIcon {

	public BPDataStoreIcon() {
		super(Glyph.CYLINDER, 0xE2F0D9);
	}
}
