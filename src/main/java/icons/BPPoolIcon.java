/*
 * Hands the horizontal lane glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPPool", "HorizontalBPPool" element types: a lane with its header on the left.
 */
public class BPPoolIcon extends ElementGlyphIcon {

	public BPPoolIcon() {
		super(Glyph.HORIZONTAL_LANE, 0xE2F0D9);
	}
}
