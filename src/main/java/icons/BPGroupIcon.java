/*
 * Hands the frame glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPGroup" element type: a frame with a name tab.
 */
public class BPGroupIcon extends ElementGlyphIcon {

	public BPGroupIcon() {
		super(Glyph.FRAME, 0xE2F0D9);
	}
}
